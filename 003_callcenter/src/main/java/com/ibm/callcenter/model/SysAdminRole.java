/*
 * Links one user id to one role id, so a user holding three roles is represented by three separate
 * instances.
 */
package com.ibm.callcenter.model;

/**
 * 用户与角色的关联
 */
public class SysAdminRole {

    private Long id;

    /**
     * Nothing here checks that either id exists.
     */
    private Long userId;

    private Long roleId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }
}
