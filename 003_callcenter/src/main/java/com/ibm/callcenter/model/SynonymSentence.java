/*
 * Holds one sentence in a synonym group, linked to its main sentence through relSentenceId, along
 * with a qid, a flag, and audit ids and times. Groups exist only through these id values, and
 * accessors read and write fields directly. Nothing checks that a type-0 sentence actually points
 * at a type-1 one.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 同义句（type 1 主问题句，0 同义句；relSentenceId 指向主问题句）
 */
public class SynonymSentence {

    private Long id;

    private Integer type;

    private String sentence;

    /**
     * Stores only the id; the main sentence's text is reached by finding the SynonymSentence whose
     * id equals this value.
     */
    private Long relSentenceId;

    /**
     * An Integer, while Question.qid is a Long, so matching the two needs a conversion.
     */
    private Integer qid;

    private Integer flag;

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

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public Long getRelSentenceId() {
        return relSentenceId;
    }

    public void setRelSentenceId(Long relSentenceId) {
        this.relSentenceId = relSentenceId;
    }

    public Integer getQid() {
        return qid;
    }

    public void setQid(Integer qid) {
        this.qid = qid;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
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
