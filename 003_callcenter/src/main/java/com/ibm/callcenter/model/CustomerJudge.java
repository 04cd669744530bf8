/*
 * One customer rating row: customerKey and servicerKey identify the two sides as strings,
 * judgeType and judgeStatus are Integer codes, content holds the text, and createTime records when
 * the rating was made.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 客户评价记录
 */
public class CustomerJudge {

    private Long id;

    /**
     * Both keys are Strings, not Long ids like CustServiceRep.id.
     */
    private String customerKey;

    private String servicerKey;

    /**
     * An Integer here, while ChatMessage.judgeType is a Byte, so a value above 127 cannot be
     * copied into ChatMessage unchanged.
     */
    private Integer judgeType;

    private Integer judgeStatus;

    private String content;

    private Date createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCustomerKey() {
        return customerKey;
    }

    public void setCustomerKey(String customerKey) {
        this.customerKey = customerKey;
    }

    public String getServicerKey() {
        return servicerKey;
    }

    public void setServicerKey(String servicerKey) {
        this.servicerKey = servicerKey;
    }

    public Integer getJudgeType() {
        return judgeType;
    }

    public void setJudgeType(Integer judgeType) {
        this.judgeType = judgeType;
    }

    public Integer getJudgeStatus() {
        return judgeStatus;
    }

    public void setJudgeStatus(Integer judgeStatus) {
        this.judgeStatus = judgeStatus;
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
