/*
 * Bean for one business category: name, approverId, the Integer upLimited, and create and update
 * audit fields. ApplyRecord.businessId, whose comment names a business category, has the same Long
 * type as id.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 业务类别
 */
public class BusinessClass {

    private Long id;

    private String name;

    /**
     * A boxed Long that stays null until set.
     */
    private Long approverId;

    /**
     * A boxed Integer, so it can be null, and no range is enforced on it.
     */
    private Integer upLimited;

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

    public Long getApproverId() {
        return approverId;
    }

    public void setApproverId(Long approverId) {
        this.approverId = approverId;
    }

    public Integer getUpLimited() {
        return upLimited;
    }

    public void setUpLimited(Integer upLimited) {
        this.upLimited = upLimited;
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
