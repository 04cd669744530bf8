/*
 * Describes one department as a mutable bean of plain getters and setters with no logic, so each
 * field is null until set. parentId and layer sit beside the department's own id as independent
 * Long and Integer fields, and nothing here checks them against each other. Audit fields record
 * creator and updater as Long ids next to their timestamps.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 部门
 */
public class Department {

    private Long id;

    private String departName;

    private String departDes;

    /**
     * A nullable Long, so a department whose parent value was never set reads back as null rather
     * than 0.
     */
    private Long parentId;

    private Integer layer;

    /**
     * Holds only a Long value; no linked object is loaded or checked here.
     */
    private Long linkmanId;

    private String remark;

    private Integer status;

    private Date createTime;

    private Date updateTime;

    /**
     * Set independently of createTime, and likewise updateBy of updateTime; no setter fills the
     * matching timestamp.
     */
    private Long createBy;

    private Long updateBy;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getDepartDes() {
        return departDes;
    }

    public void setDepartDes(String departDes) {
        this.departDes = departDes;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Integer getLayer() {
        return layer;
    }

    public void setLayer(Integer layer) {
        this.layer = layer;
    }

    public Long getLinkmanId() {
        return linkmanId;
    }

    public void setLinkmanId(Long linkmanId) {
        this.linkmanId = linkmanId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }
}
