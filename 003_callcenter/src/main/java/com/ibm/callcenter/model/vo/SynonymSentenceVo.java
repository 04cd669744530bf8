/*
 * Wraps a SynonymSentence and adds the text of a question plus a list of related sentences.
 */
package com.ibm.callcenter.model.vo;

import com.ibm.callcenter.model.SynonymSentence;

import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 同义句及其标准问题、关联的同义句
 */
public class SynonymSentenceVo extends SynonymSentence {

    private String question;

    private List<SynonymSentence> synonymSentence;

    public SynonymSentenceVo(SynonymSentence sentence) {
        // Matching properties are copied from sentence onto this object, and a null sentence fails
        // with IllegalArgumentException. question and synonymSentence stay null until they are
        // set.
        BeanUtils.copyProperties(sentence, this);
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<SynonymSentence> getSynonymSentence() {
        return synonymSentence;
    }

    public void setSynonymSentence(List<SynonymSentence> synonymSentence) {
        this.synonymSentence = synonymSentence;
    }
}
