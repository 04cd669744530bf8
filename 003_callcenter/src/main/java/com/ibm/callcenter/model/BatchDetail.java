package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 批量任务明细（batch_detail）
 */
public class BatchDetail {

    /** 主键 */
    private Long id;

    /** 所属批量任务 */
    private Long batchId;

    /** 名称 */
    private String name;

    /** 文件名 */
    private String fileName;

    /** 文件路径 */
    private String path;

    /** 描述 */
    private String des;

    /** 状态 */
    private Integer status;

    /** 创建时间 */
    private Date createtime;

    /** 创建人 */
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
