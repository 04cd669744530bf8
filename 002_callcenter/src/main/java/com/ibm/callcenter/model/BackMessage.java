/*
 * Mutable reply bean with nine fields: the text content, an int flag, an optional Integer
 * contentType and several string lists, exposed through plain getters and setters.
 */
package com.ibm.callcenter.model;

import java.util.List;

/**
 * 对话返回给用户的消息
 */
public class BackMessage {

    /**
     * Primitive, so it reads 0 when never set, whereas contentType stays null.
     */
    private int flag;

    /**
     * The reply text itself; when an answer includes recommended questions, they are appended here
     * as numbered lines.
     */
    private String content;

    private Integer contentType;

    /**
     * Each list setter stores the caller's list by reference, so later changes to that list show
     * through this bean.
     */
    private List<String> pair;

    private String emotion;

    /**
     * Null until set; nothing in this class creates an empty list in its place.
     */
    private List<String> businessKeys;

    private List<String> recList;

    private List<String> answerURL;

    /**
     * Named as it stands; it is a plain string field with no logic attached.
     */
    private String questionT;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public List<String> getPair() {
        return pair;
    }

    public void setPair(List<String> pair) {
        this.pair = pair;
    }

    public String getEmotion() {
        return emotion;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public List<String> getBusinessKeys() {
        return businessKeys;
    }

    public void setBusinessKeys(List<String> businessKeys) {
        this.businessKeys = businessKeys;
    }

    public List<String> getRecList() {
        return recList;
    }

    public void setRecList(List<String> recList) {
        this.recList = recList;
    }

    public List<String> getAnswerURL() {
        return answerURL;
    }

    public void setAnswerURL(List<String> answerURL) {
        this.answerURL = answerURL;
    }

    public String getQuestionT() {
        return questionT;
    }

    public void setQuestionT(String questionT) {
        this.questionT = questionT;
    }
}
