/*
 * Page result wrapper whose list-taking constructor copies paging data from a PageHelper Page, or
 * describes a plain list as one page.
 */
package com.ibm.callcenter.util;

import com.github.pagehelper.Page;

import java.util.List;

/**
 * 分页结果，由 PageHelper 分页查询出的列表构造
 */
public class PageBean<T> {

    private int pageNum;

    private Integer pageSize;

    private long total;

    private int pages;

    private List<T> list;

    public PageBean() {
    }

    public PageBean(List<T> list) {
        this.list = list;
        // A PageHelper Page is itself a List, so the paging data is read straight from the list
        // passed in.
        if (list instanceof Page) {
            Page<T> page = (Page<T>) list;
            this.pageNum = page.getPageNum();
            this.pageSize = page.getPageSize();
            this.total = page.getTotal();
            this.pages = page.getPages();
        } else if (list != null) {
            this.pageNum = 1;
            this.pageSize = list.size();
            this.total = list.size();
            this.pages = 1;
        }
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public long getTotal() {
        return total;
    }

    /**
     * The boxed Long is unboxed into the long field, so passing null throws NullPointerException.
     */
    public void setTotal(Long total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }
}
