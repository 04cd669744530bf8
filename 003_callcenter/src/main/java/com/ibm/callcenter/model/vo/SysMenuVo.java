/*
 * Wraps a SysMenu and adds a list of child menus for building a menu tree.
 */
package com.ibm.callcenter.model.vo;

import com.ibm.callcenter.model.SysMenu;

import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 菜单树节点：一级菜单及其子菜单
 */
public class SysMenuVo extends SysMenu {

    private List<SysMenu> children;

    public SysMenuVo(SysMenu menu) {
        // The menu's properties are copied onto this object. children stays null until setChildren
        // is called.
        BeanUtils.copyProperties(menu, this);
    }

    public List<SysMenu> getChildren() {
        return children;
    }

    public void setChildren(List<SysMenu> children) {
        this.children = children;
    }
}
