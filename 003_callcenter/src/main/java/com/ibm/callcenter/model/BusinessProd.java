/*
 * Link row that joins a business (businessId) to a question category (qCategoryId), with create
 * and update audit fields.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 业务与问题分类的关联
 */
public class BusinessProd {

    private Long id;

    private Long businessId;

    private Long qCategoryId;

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

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    /**
     * The lowercase q after get keeps the JavaBeans property name equal to the field qCategoryId;
     * getQCategoryId would derive QCategoryId instead and break name-based mapping.
     */
    public Long getqCategoryId() {
        return qCategoryId;
    }

    /**
     * The setter follows the same lowercase-q spelling rule as its getter.
     */
    public void setqCategoryId(Long qCategoryId) {
        this.qCategoryId = qCategoryId;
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
