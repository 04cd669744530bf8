/*
 * Stores one menu node. Children point to their parent through parentId, and SysMenuVo wraps a
 * node together with its list of children for display.
 */
package com.ibm.callcenter.model;

/**
 * 菜单（parentId 为 0 的是一级菜单）
 */
public class SysMenu {

    private Long id;

    private Long parentId;

    private String name;

    private String url;

    /**
     * sort is only data here, and nothing in this bean orders menus by it.
     */
    private Integer sort;

    private Integer type;

    /**
     * status and type are boxed Integers whose values are not defined in this class; check for
     * null before unboxing them.
     */
    private Integer status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
