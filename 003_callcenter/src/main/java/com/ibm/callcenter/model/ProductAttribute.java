/*
 * Holds one named attribute linked to a product through productId, plus creator and updater ids
 * with timestamps. The link is a bare Long, so deleting or renumbering a product is not reflected
 * here. Accessors only read and write fields.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 产品属性
 */
public class ProductAttribute {

    private Long id;

    private String name;

    /**
     * A boxed Long, so an attribute object can exist here with no product id at all.
     */
    private Long productId;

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

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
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
