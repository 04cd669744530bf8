/*
 * Holds one manually entered question with its qid, question and answer text, file path, keyword
 * and source. It has no timestamps or audit fields, and accessors only read and write fields.
 */
package com.ibm.callcenter.model;

/**
 * 人工问题
 */
public class QuestionManual {

    /**
     * Shares the name and Long type of Question.qid, but nothing in either class ties the two
     * together.
     */
    private Long qid;

    private String question;

    private String answer;

    private String filePath;

    private String keyword;

    private String source;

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

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
