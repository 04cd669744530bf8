/*
 * Carries one row of an agent's customer list as a mutable bean. Each getter and setter reads or
 * writes its field directly, with no validation or defaults, so every field is null until a setter
 * runs. Agents and customers are referenced by String ids, while the row key is a Long.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 坐席当前接待的客户（status 1 排队、2 接待中、3 已结束），附最后一条消息
 */
public class CustomerManage {

    private Long id;

    private String customerId;

    private String customerName;

    private String servicerId;

    /**
     * This is a boxed Integer, so an unset status is null, and unboxing it in a comparison such as
     * status == 2 throws NullPointerException.
     */
    private Integer status;

    private Integer isInChat;

    private Date createTime;

    private Date updateTime;

    private String lastMessage;

    /**
     * Stored separately from lastMessage; the setters do not tie the two together, so either can
     * be set without the other.
     */
    private Date lastMessageTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getServicerId() {
        return servicerId;
    }

    public void setServicerId(String servicerId) {
        this.servicerId = servicerId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIsInChat() {
        return isInChat;
    }

    public void setIsInChat(Integer isInChat) {
        this.isInChat = isInChat;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public Date getLastMessageTime() {
        return lastMessageTime;
    }

    /**
     * Stores the caller's Date object itself rather than a copy, as every Date setter here does,
     * so later changes to that Date show up in this row.
     */
    public void setLastMessageTime(Date lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }
}
