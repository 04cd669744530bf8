/*
 * Plain holder pairing an integer id with a keyword string, with getters and setters and no logic.
 */
package com.ibm.callcenter.dto;

/**
 * 引擎节点的 id 与关键字
 */
public class IdAndKey {

    private Integer id;

    private String keyword;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
