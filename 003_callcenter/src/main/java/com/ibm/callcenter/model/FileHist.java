/*
 * Records one uploaded document: its display name, the original file's relative path and
 * extension, and the name and path of the converted copy, along with a processing status and
 * uploader. Accessors only read or write fields. The converted-file fields therefore stay null
 * until set, and nothing keeps url, type and castUrl consistent.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 上传文档记录（file_hist）：status 3 为已进入解析队列
 */
public class FileHist {

    /** 主键 */
    private Long id;

    /** 文档名称 */
    private String name;

    /** 转换后的文件名 */
    private String targetName;

    /** 原文件相对路径 */
    private String url;

    /** 文件类型（扩展名） */
    private String type;

    /** 转换后文件的相对路径 */
    private String castUrl;

    /** 处理状态 */
    private Integer status;

    /** 上传人 */
    private Long createBy;

    /** 上传时间 */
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

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCastUrl() {
        return castUrl;
    }

    public void setCastUrl(String castUrl) {
        this.castUrl = castUrl;
    }

    /**
     * Returns the boxed status; a record whose status was never set gives null, which does not
     * equal 3.
     */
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

    /**
     * Stores the given Date object directly, so mutating it afterwards also changes this record's
     * upload time.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
