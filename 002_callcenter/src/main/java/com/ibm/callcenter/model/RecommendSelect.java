/*
 * Mutable bean for one record of a user picking a recommended question: who picked, the question
 * asked first, the question picked, and when.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 用户选择的推荐问题记录
 */
public class RecommendSelect {

    private Long id;

    /**
     * The dialogue records this as the user id with _workflow appended, for example test plus the
     * tag.
     */
    private String customerId;

    /**
     * The question the user asked before the recommendations were offered.
     */
    private String originalQuestion;

    /**
     * The full text of the recommended question that was picked, not its number in the list.
     */
    private String recommendQuestion;

    /**
     * java.util.Date is mutable and is stored and returned by reference.
     */
    private Date createTime;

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

    public String getOriginalQuestion() {
        return originalQuestion;
    }

    public void setOriginalQuestion(String originalQuestion) {
        this.originalQuestion = originalQuestion;
    }

    public String getRecommendQuestion() {
        return recommendQuestion;
    }

    public void setRecommendQuestion(String recommendQuestion) {
        this.recommendQuestion = recommendQuestion;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
