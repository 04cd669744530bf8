/*
 * Bean for one item of a batch job, tied to its Batch through batchId, with a name, file name,
 * path, description, status, creator and creation time.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 批量任务详情
 */
public class BatchDetail {

    private Long id;

    /**
     * Holds the id of the owning Batch; nothing here checks that the batch exists.
     */
    private Long batchId;

    private String name;

    /**
     * fileName and path are independent fields, and setting one never updates the other.
     */
    private String fileName;

    private String path;

    private String des;

    /**
     * This class defines no status values, unlike Batch, whose comment gives 0 for running and 1
     * for done.
     */
    private Integer status;

    private Date createtime;

    private Long createby;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBatchId() {
        return batchId;
    }

    public void setBatchId(Long batchId) {
        this.batchId = batchId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public Long getCreateby() {
        return createby;
    }

    public void setCreateby(Long createby) {
        this.createby = createby;
    }
}
