/*
 * Holds question, answer and recommendation data as string arrays, plus recAnsURL as a list of
 * string lists, each field with a plain getter and setter.
 */
package com.ibm.callcenter.service;

import java.util.List;

public class Type2 {
    private String[] question;
    private String[] answerList;
    private String[] answerURL;
    private String[] recQuesList;
    private String[] recAnsList;
    /**
     * Unlike the other fields this one is nested, so each entry can carry several strings.
     */
    private List<List<String>> recAnsURL;

    /**
     * Getters hand back the stored array itself, so changing its elements changes this object.
     */
    public String[] getQuestion() {
        return question;
    }

    public void setQuestion(String[] question) {
        this.question = question;
    }

    public String[] getAnswerList() {
        return answerList;
    }

    public void setAnswerList(String[] answerList) {
        this.answerList = answerList;
    }

    public String[] getRecQuesList() {
        return recQuesList;
    }

    public void setRecQuesList(String[] recQuesList) {
        this.recQuesList = recQuesList;
    }

    public String[] getRecAnsList() {
        return recAnsList;
    }

    public void setRecAnsList(String[] recAnsList) {
        this.recAnsList = recAnsList;
    }

    public String[] getAnswerURL() {
        return answerURL;
    }

    public void setAnswerURL(String[] answerURL) {
        this.answerURL = answerURL;
    }

    public List<List<String>> getRecAnsURL() {
        return recAnsURL;
    }

    public void setRecAnsURL(List<List<String>> recAnsURL) {
        this.recAnsURL = recAnsURL;
    }

}
