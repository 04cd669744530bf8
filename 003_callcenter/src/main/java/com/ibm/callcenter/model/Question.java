/*
 * Holds one question-bank entry with its text, answer, category id, attached file path, guide node
 * id, keyword and so-pair strings, a source tag, and create and update times. Accessors read and
 * write fields directly, so any field may be null. No format is enforced on keywordItem, soPair or
 * source.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 问题库中的问题（source 为 BK 时来自百科；guideFlag 为引导流程节点ID）
 */
public class Question {

    private Long qid;

    private String question;

    private String answer;

    /**
     * An Integer, while QuestionCategory.id is a Long, so matching the two needs a conversion such
     * as longValue().
     */
    private Integer qCategoryId;

    private String filePath;

    private Long guideFlag;

    private String keywordItem;

    private String soPair;

    /**
     * Compare it as "BK".equals(source) so that a null source gives false instead of throwing.
     */
    private String source;

    private Date createTime;

    private Date updateTime;

    public Long getQid() {
        return qid;
    }

    public void setQid(Long qid) {
        this.qid = qid;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * The lowercase-then-uppercase name yields accessors getqCategoryId and setqCategoryId, from
     * which JavaBeans introspection derives the property qCategoryId.
     */
    public Integer getqCategoryId() {
        return qCategoryId;
    }

    public void setqCategoryId(Integer qCategoryId) {
        this.qCategoryId = qCategoryId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Long getGuideFlag() {
        return guideFlag;
    }

    public void setGuideFlag(Long guideFlag) {
        this.guideFlag = guideFlag;
    }

    public String getKeywordItem() {
        return keywordItem;
    }

    public void setKeywordItem(String keywordItem) {
        this.keywordItem = keywordItem;
    }

    public String getSoPair() {
        return soPair;
    }

    public void setSoPair(String soPair) {
        this.soPair = soPair;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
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
}
