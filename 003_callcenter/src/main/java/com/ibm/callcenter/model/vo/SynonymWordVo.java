/*
 * Wraps a SynonymWord and adds a list of related words.
 */
package com.ibm.callcenter.model.vo;

import com.ibm.callcenter.model.SynonymWord;

import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 同义词及其关联的同义词
 */
public class SynonymWordVo extends SynonymWord {

    private List<SynonymWord> synonymWord;

    public SynonymWordVo(SynonymWord word) {
        // Matching properties are copied from word onto this object. synonymWord stays null until
        // setSynonymWord is called.
        BeanUtils.copyProperties(word, this);
    }

    public List<SynonymWord> getSynonymWord() {
        return synonymWord;
    }

    public void setSynonymWord(List<SynonymWord> synonymWord) {
        this.synonymWord = synonymWord;
    }
}
