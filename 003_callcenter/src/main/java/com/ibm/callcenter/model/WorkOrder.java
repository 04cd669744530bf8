/*
 * Holds one work order: title, content and an attachment address, priority, the department and
 * acceptor it is routed to, a classification, the requester's name, phone, WeChat and email, the
 * channel it arrived through, a status, and who created and last updated it and when. It is a
 * plain bean with no logic. Actions on an order are recorded in a separate type, WorkOrderHist,
 * which carries a workId for that purpose.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 工单（status 0 为已删除）
 */
public class WorkOrder {

    private Long id;

    private String title;

    private String content;

    /**
     * attachUrl is a single string, so one order holds one attachment address unless the caller
     * packs several into it.
     */
    private String attachUrl;

    private Integer priority;

    private Long departId;

    /**
     * acceptor holds a Long id; the bean does not check what that id refers to.
     */
    private Long acceptor;

    private Long woClass;

    private String userName;

    private String userPhone;

    private String userWechat;

    private String userEmail;

    /**
     * sourceChannel is an Integer code whose values are not defined in this class.
     */
    private Integer sourceChannel;

    /**
     * Deletion is marked through this value rather than by removing the object, so any listing has
     * to filter on status. Because the field is a boxed Integer, compare it with equals or check
     * it for null before unboxing.
     */
    private Integer status;

    private Date createTime;

    private Date updateTime;

    /**
     * createBy and updateBy are set by the caller and not checked. Set updateBy together with
     * updateTime so that the record of the last change stays consistent.
     */
    private Long createBy;

    private Long updateBy;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAttachUrl() {
        return attachUrl;
    }

    public void setAttachUrl(String attachUrl) {
        this.attachUrl = attachUrl;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Long getDepartId() {
        return departId;
    }

    public void setDepartId(Long departId) {
        this.departId = departId;
    }

    public Long getAcceptor() {
        return acceptor;
    }

    public void setAcceptor(Long acceptor) {
        this.acceptor = acceptor;
    }

    public Long getWoClass() {
        return woClass;
    }

    public void setWoClass(Long woClass) {
        this.woClass = woClass;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserWechat() {
        return userWechat;
    }

    public void setUserWechat(String userWechat) {
        this.userWechat = userWechat;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public Integer getSourceChannel() {
        return sourceChannel;
    }

    public void setSourceChannel(Integer sourceChannel) {
        this.sourceChannel = sourceChannel;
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
