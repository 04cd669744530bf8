/*
 * Holds one keyword with its type code, type name and a long flag, plus audit fields, in a bean of
 * plain getters and setters. The audit fields are spelled createdBy, createdTime and updatedBy but
 * updateTime, unlike the createBy/createTime pattern of the other beans here. Code that maps them
 * by name must use these exact spellings.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 关键字类型
 */
public class KeywordType {

    private Long id;

    /**
     * type and typeName are stored separately; setting one does not update the other.
     */
    private Integer type;

    private String keyword;

    private String typeName;

    /**
     * An Integer rather than a boolean, so it holds whatever code is stored and is null when
     * unset.
     */
    private Integer longFlag;

    private Long createdBy;

    private Date createdTime;

    private Long updatedBy;

    private Date updateTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Integer getLongFlag() {
        return longFlag;
    }

    public void setLongFlag(Integer longFlag) {
        this.longFlag = longFlag;
    }

    public Long getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Long createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public Long getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(Long updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
