/*
 * Mutable bean for one document review request: who applied, who reviews, the business category,
 * the file name and the relative path of the uncast file, both comments, a status, a version
 * string and create and update audit fields. Per the class comment, status 0 is pending, 1
 * rejected, 2 approved and 3 an outdated version. No accessor checks these values. ApplyRecordHist
 * extends this class to copy a request into its history.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 文档审核申请（apply_record）：status 0 待审核，1 驳回，2 审核通过，3 过期版本
 */
public class ApplyRecord {

    /** 主键 */
    private Long id;

    /** 申请人 */
    private Long applyUid;

    /** 审核人 */
    private Long reviewUid;

    /** 业务类别 */
    private Long businessId;

    /** 文件名称 */
    private String fileName;

    /** 原文件相对路径 */
    private String uncastFileUrl;

    /** 申请说明 */
    private String applyComment;

    /** 审核意见 */
    private String reviewComment;

    /** 状态 */
    private Integer status;

    /** 版本号 */
    private String version;

    /** 创建人 */
    private Long createBy;

    /** 创建时间 */
    private Date createTime;

    /** 修改人 */
    private Long updateBy;

    /** 修改时间 */
    private Date updateTime;

    /**
     * The primary key; ApplyRecordHist copies it into applyRecordId rather than into its own id.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getApplyUid() {
        return applyUid;
    }

    public void setApplyUid(Long applyUid) {
        this.applyUid = applyUid;
    }

    public Long getReviewUid() {
        return reviewUid;
    }

    public void setReviewUid(Long reviewUid) {
        this.reviewUid = reviewUid;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * The path is relative, so resolving the file needs a base location that this class does not
     * hold.
     */
    public String getUncastFileUrl() {
        return uncastFileUrl;
    }

    public void setUncastFileUrl(String uncastFileUrl) {
        this.uncastFileUrl = uncastFileUrl;
    }

    public String getApplyComment() {
        return applyComment;
    }

    public void setApplyComment(String applyComment) {
        this.applyComment = applyComment;
    }

    public String getReviewComment() {
        return reviewComment;
    }

    public void setReviewComment(String reviewComment) {
        this.reviewComment = reviewComment;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Accepts any Integer, including null and values outside 0 to 3.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * The version is kept as a String, not as a number.
     */
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    /**
     * The ApplyRecordHist constructor copies none of the audit fields: createBy, createTime,
     * updateBy and updateTime.
     */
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
