/*
 * Records one sensitive message from an agent's conversation: the agent and customer ids as
 * Strings, a type code, the message content and its creation time. It has a creation time but no
 * update fields, and accessors read and write fields directly.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 坐席会话中的敏感消息
 */
public class ServicerSensitiveMsg {

    private Long id;

    /**
     * A String, like servicerId in SensitiveMsgInfo and CustomerManage, so values can be compared
     * across these classes without conversion.
     */
    private String servicerId;

    private String customerId;

    private Integer type;

    private String content;

    private Date createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getServicerId() {
        return servicerId;
    }

    public void setServicerId(String servicerId) {
        this.servicerId = servicerId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
