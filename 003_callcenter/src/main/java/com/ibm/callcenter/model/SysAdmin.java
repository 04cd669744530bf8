/*
 * Holds one administrator account as a plain bean: login name and password, display name, phone, a
 * numeric status and creation and update timestamps, with no logic beyond getters and setters.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 系统管理员
 */
public class SysAdmin {

    private Long id;

    private String loginName;

    /**
     * The bean does no hashing or validation, so whatever form of the password the caller passes
     * in is exactly what it keeps and returns.
     */
    private String loginPasswd;

    private String realName;

    private String telephone;

    private Integer status;

    /**
     * Both timestamps are mutable Date objects stored and returned by reference, so a caller that
     * changes a returned Date also changes this bean.
     */
    private Date createTime;

    private Date updateTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginPasswd() {
        return loginPasswd;
    }

    public void setLoginPasswd(String loginPasswd) {
        this.loginPasswd = loginPasswd;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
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
}
