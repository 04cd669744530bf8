/*
 * Links one role id to one menu id and records when the link was created, so a role with five
 * menus is represented by five instances.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 角色与菜单的关联
 */
public class SysRoleMenu {

    private Long id;

    private Long roleId;

    /**
     * Neither id is checked against an existing role or menu.
     */
    private Long menuId;

    private Date createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public Long getMenuId() {
        return menuId;
    }

    public void setMenuId(Long menuId) {
        this.menuId = menuId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
