/*
 * History row for a review request: it inherits every ApplyRecord field and adds applyRecordId,
 * pointing back at the source request, and type, 0 for an apply step and 1 for a review step.
 */
package com.ibm.callcenter.model;

/**
 * 文档审核申请的历史（apply_record_hist）：申请记录的内容，加上记录 id 与类型（type 0 申请，1 审核）
 */
public class ApplyRecordHist extends ApplyRecord {

    /** 申请记录 */
    private Long applyRecordId;

    /** 类型 */
    private Integer type;

    public ApplyRecordHist() {
    }

    /**
     * 复制申请记录的内容
     */
    public ApplyRecordHist(ApplyRecord record) {
        // Copies the source id into applyRecordId and leaves its own id, the audit fields and type
        // unset, so callers must set type; record must not be null.
        this.applyRecordId = record.getId();
        setApplyUid(record.getApplyUid());
        setReviewUid(record.getReviewUid());
        setBusinessId(record.getBusinessId());
        setFileName(record.getFileName());
        setUncastFileUrl(record.getUncastFileUrl());
        setApplyComment(record.getApplyComment());
        setReviewComment(record.getReviewComment());
        setStatus(record.getStatus());
        setVersion(record.getVersion());
    }

    public Long getApplyRecordId() {
        return applyRecordId;
    }

    public void setApplyRecordId(Long applyRecordId) {
        this.applyRecordId = applyRecordId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
