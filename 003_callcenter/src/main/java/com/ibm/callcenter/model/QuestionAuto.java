/*
 * Holds one machine-generated question with scenario, question and answer text, a file path,
 * source, keyword and status. Apart from a readable toString, the class only reads and writes
 * fields.
 */
package com.ibm.callcenter.model;

/**
 * 机器问题（status 1 已修改，2 已转入问题库）
 */
public class QuestionAuto {

    private Long id;

    private String scenario;

    private String question;

    private String answer;

    private String filePath;

    private String source;

    private String keyword;

    private Integer status;

    /**
     * Includes only id, question, answer and status; scenario, filePath, source and keyword do not
     * appear. Null fields print as "null" through string concatenation. For example, id 5 with no
     * answer and status 1 gives "QuestionAuto [id=5, question=..., answer=null, status=1]".
     */
    @Override
    public String toString() {
        return "QuestionAuto [id=" + id + ", question=" + question + ", answer=" + answer + ", status=" + status + "]";
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getScenario() {
        return scenario;
    }

    public void setScenario(String scenario) {
        this.scenario = scenario;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
