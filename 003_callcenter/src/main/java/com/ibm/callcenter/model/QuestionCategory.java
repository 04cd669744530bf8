/*
 * Holds one question category with its name, parent id and business id, plus audit ids and times;
 * accessors are direct field reads and writes. Categories nest only through parentId values, and
 * businessId is stored as given. Nothing here checks that a child's business matches its parent's.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 问题分类（businessId 为所属业务，取自业务关联表）
 */
public class QuestionCategory {

    private Long id;

    private String name;

    /**
     * A boxed Long; an unset parent reads back as null, which is distinct from 0L.
     */
    private Long parentId;

    private Long businessId;

    private Long createBy;

    private Date createTime;

    private Long updateBy;

    private Date updateTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
