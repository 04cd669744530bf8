/*
 * Customer history bean that holds only a Long id, with its getter and setter.
 */
package com.ibm.callcenter.model;

/**
 * 客户历史记录
 */
public class CustomerHist {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
