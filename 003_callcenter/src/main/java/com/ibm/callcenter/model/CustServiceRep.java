/*
 * Serializable bean for one customer service agent, kept in the session after login per the class
 * comment. It holds the login pair acctNo and passwd, names and contact details, role, department
 * and business ids, an isDefault flag, a status and audit fields. Every field type is
 * serializable, so the whole object can be serialized along with the session.
 */
package com.ibm.callcenter.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 客服坐席（登录后存入会话）
 */
public class CustServiceRep implements Serializable {

    /**
     * A fixed value keeps serialized copies readable after compatible class edits, and must change
     * when fields change incompatibly.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    private String acctNo;

    /**
     * Stored and returned exactly as given; nothing in this class hashes it.
     */
    private String passwd;

    private String realName;

    private String nickName;

    private String phone;

    private String email;

    /**
     * roleId, departId and businessId are bare Long ids; no related object is loaded here.
     */
    private Long roleId;

    private Long departId;

    private Long businessId;

    /**
     * An Integer flag whose values are not defined in this class.
     */
    private Integer isDefault;

    /**
     * A boxed Integer with no checks, so null and any code are accepted.
     */
    private Integer status;

    private Date createTime;

    private Date updateTime;

    private Long createBy;

    private Long updateBy;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAcctNo() {
        return acctNo;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public Long getDepartId() {
        return departId;
    }

    public void setDepartId(Long departId) {
        this.departId = departId;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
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
