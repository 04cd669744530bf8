/*
 * Holds one node of a product tree with a name, a level number and a parent id, plus audit ids and
 * times; accessors are direct field reads and writes. The tree exists only in parentId values, and
 * nothing here keeps level in step with the parent's level.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 产品（树形，level 0 为最上层）
 */
public class Product {

    private Long id;

    /**
     * A boxed Integer, so an unset level is null, which is not the same as the top level 0.
     */
    private Integer level;

    private String name;

    private Long parentId;

    /**
     * Set independently of createTime; no setter fills one from the other.
     */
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

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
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
