/*
 * Records one file uploaded for full-text search: its name, the relative paths of the original
 * file and of its PDF copy, a status, the uploader and the creation time. Like FileHist it keeps
 * two paths, but it has no type or converted-name fields. Accessors only read and write fields.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 全文检索上传记录（solr_hist）
 */
public class SolrHist {

    /** 主键 */
    private Long id;

    /** 文件名称 */
    private String name;

    /** 原文件相对路径 */
    private String uncastFileUrl;

    /** PDF 文件相对路径 */
    private String fileUrl;

    /** 状态 */
    private Integer status;

    /** 创建人 */
    private Long createBy;

    /** 创建时间 */
    private Date createTime;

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

    public String getUncastFileUrl() {
        return uncastFileUrl;
    }

    public void setUncastFileUrl(String uncastFileUrl) {
        this.uncastFileUrl = uncastFileUrl;
    }

    /**
     * fileUrl and uncastFileUrl are set separately, so one may hold a path while the other is
     * still null.
     */
    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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
}
