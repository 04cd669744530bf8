/*
 * Mutable bean for one polite sentence row, with its type, text, remark and audit fields, exposed
 * through plain getters and setters.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 礼貌用语（type 1 问候语，2 结束语）
 */
public class PoliteWord {

    private Long id;

    private Integer type;

    /**
     * The text sent back to the user; the dialogue replies with the first sentence of the matching
     * type, in order of id.
     */
    private String sentence;

    private String remark;

    /**
     * Creator and updater are kept as Long ids, not as names.
     */
    private Long createBy;

    /**
     * java.util.Date is mutable and stored by reference, so changing the caller's Date afterwards
     * changes this bean's value too.
     */
    private Date createTime;

    private Long updateBy;

    private Date updateTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
