/*
 * Records one action taken on a work order: the order id, the acting user, an optional target
 * user, the time, free-text content, a numeric handle type and a text description of that type.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 工单处理记录（handleType 1 新增、2 维护、3 删除、4 指派）
 */
public class WorkOrderHist {

    private Long id;

    private Long workId;

    private Long createBy;

    /**
     * Nothing here requires toUserId to be set; it only has something to hold when an action has a
     * target user, such as an assignment.
     */
    private Long toUserId;

    private Date createTime;

    private String content;

    /**
     * handleDes is stored beside handleType so a record can be shown without mapping the code to
     * text, but nothing keeps the two in agreement.
     */
    private Integer handleType;

    private String handleDes;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getWorkId() {
        return workId;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    public Long getToUserId() {
        return toUserId;
    }

    public void setToUserId(Long toUserId) {
        this.toUserId = toUserId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getHandleType() {
        return handleType;
    }

    public void setHandleType(Integer handleType) {
        this.handleType = handleType;
    }

    public String getHandleDes() {
        return handleDes;
    }

    public void setHandleDes(String handleDes) {
        this.handleDes = handleDes;
    }
}
