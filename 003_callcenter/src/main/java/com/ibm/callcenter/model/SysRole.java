/*
 * Holds one role as a plain bean: a name, a description and creation and update timestamps.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 角色
 */
public class SysRole {

    private Long id;

    private String name;

    /**
     * des is free text stored as given, with no length or null check.
     */
    private String des;

    /**
     * Both dates are held by reference, so mutating a returned Date changes this role.
     */
    private Date createTime;

    private Date updateTime;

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

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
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
