/*
 * One chat message for a customer identified by customerName, with content, status, judgeType and
 * creation time. Per the class comment, type 1 is a customer question and type 2 an answer.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 聊天记录（type 1 客户提问，2 回答；customerName 为客户标识）
 */
public class ChatMessage {

    private Long id;

    private String customerName;

    /**
     * Values other than 1 and 2 are accepted without a check.
     */
    private Integer type;

    private String content;

    private Integer status;

    /**
     * A Byte here, while CustomerJudge stores judgeType as an Integer, so copying between them
     * needs a conversion.
     */
    private Byte judgeType;

    private Date createtime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Byte getJudgeType() {
        return judgeType;
    }

    public void setJudgeType(Byte judgeType) {
        this.judgeType = judgeType;
    }

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }
}
