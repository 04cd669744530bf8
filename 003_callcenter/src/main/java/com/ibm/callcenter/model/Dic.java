/*
 * Holds one entry of the word-segmentation dictionary as a plain bean: a word, a frequency and a
 * class string, plus creator and updater ids with timestamps. Every accessor reads or writes its
 * field directly, so all fields stay null until set.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 分词词库
 */
public class Dic {

    private Long id;

    private String word;

    /**
     * This is a boxed Integer, so a word saved without a frequency reads back as null, not 0, and
     * must be checked before any arithmetic.
     */
    private Integer wordFreq;

    /**
     * A free-form String rather than an enum, so any value is accepted and returned unchanged.
     */
    private String wordClass;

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

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public Integer getWordFreq() {
        return wordFreq;
    }

    public void setWordFreq(Integer wordFreq) {
        this.wordFreq = wordFreq;
    }

    public String getWordClass() {
        return wordClass;
    }

    public void setWordClass(String wordClass) {
        this.wordClass = wordClass;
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
