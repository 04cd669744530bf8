/*
 * Holds one sensitive word with a numeric type and status, plus creator and updater ids and times.
 * Its fields match EmotionalWords one for one, yet the two are separate classes, so code written
 * for one does not accept the other. Accessors only read and write fields.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 敏感词（status 1 启用）
 */
public class SensitiveWord {

    private Long id;

    private Integer type;

    private String word;

    /**
     * Check for enabled words with Integer.valueOf(1).equals(status), so that rows with an unset
     * (null) status count as not enabled without throwing.
     */
    private Integer status;

    private Long createBy;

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

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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
