/*
 * Pairs an Integer type code with its Long count; both stay null until set, since no constructor
 * fills them.
 */
package com.ibm.callcenter.model;

/**
 * 按类型计数
 */
public class CountByType {

    private Integer type;

    private Long count;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }
}
