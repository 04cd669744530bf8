package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 文档审核申请的历史（apply_record_hist）：type 0 申请，1 审核
 */
public class ApplyRecordHist {

    /** 主键 */
    private Long id;

    /** 申请记录 */
    private Long applyRecordId;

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

    /** 类型 */
    private Integer type;

    /** 创建人 */
    private Long createBy;

    /** 创建时间 */
    private Date createTime;

    public ApplyRecordHist() {
    }

    /**
     * 复制申请记录的内容
     */
    public ApplyRecordHist(ApplyRecord record) {
        this.applyRecordId = record.getId();
        this.applyUid = record.getApplyUid();
        this.reviewUid = record.getReviewUid();
        this.businessId = record.getBusinessId();
        this.fileName = record.getFileName();
        this.uncastFileUrl = record.getUncastFileUrl();
        this.applyComment = record.getApplyComment();
        this.reviewComment = record.getReviewComment();
        this.status = record.getStatus();
        this.version = record.getVersion();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getApplyRecordId() {
        return applyRecordId;
    }

    public void setApplyRecordId(Long applyRecordId) {
        this.applyRecordId = applyRecordId;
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

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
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
