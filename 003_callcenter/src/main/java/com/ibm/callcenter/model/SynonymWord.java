/*
 * Holds one word in a synonym group, pointing at its main word through relWordId, with a type code
 * and audit ids and times. Unlike SynonymSentence it has no qid or flag. Accessors only read and
 * write fields.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 同义词（relWordId 指向主词）
 */
public class SynonymWord {

    private Long id;

    private Integer type;

    private String word;

    /**
     * Stores only the id; the main word's text is reached by finding the SynonymWord whose id
     * equals this value. Nothing here checks that such a word exists.
     */
    private Long relWordId;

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

    public Long getRelWordId() {
        return relWordId;
    }

    public void setRelWordId(Long relWordId) {
        this.relWordId = relWordId;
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
