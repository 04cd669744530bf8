/*
 * Wraps a SysRole and adds a flag saying whether the role is selected for a user.
 */
package com.ibm.callcenter.model.vo;

import com.ibm.callcenter.model.SysRole;

import org.springframework.beans.BeanUtils;

/**
 * 角色及用户是否已拥有该角色
 */
public class SysRoleVo extends SysRole {

    /**
     * checked is a primitive boolean, so it defaults to false until it is set.
     */
    private boolean checked;

    public SysRoleVo(SysRole role) {
        BeanUtils.copyProperties(role, this);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
