/*
 * Wraps a QuestionCategory and adds a list of its child categories.
 */
package com.ibm.callcenter.model.vo;

import com.ibm.callcenter.model.QuestionCategory;

import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 问题分类及其下一级分类
 */
public class QuestionCategoryVo extends QuestionCategory {

    private List<QuestionCategory> children;

    public QuestionCategoryVo(QuestionCategory category) {
        // Spring copies every matching readable and writable property from category onto this
        // object, and a null category fails with IllegalArgumentException. children stays null
        // until setChildren is called.
        BeanUtils.copyProperties(category, this);
    }

    public List<QuestionCategory> getChildren() {
        return children;
    }

    public void setChildren(List<QuestionCategory> children) {
        this.children = children;
    }
}
