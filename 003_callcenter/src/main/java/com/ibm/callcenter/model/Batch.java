/*
 * Bean for one batch job: name, description, progress text, status, type, a file path, the creator
 * and the creation time. Per the class comment, type 1 is a bulk question import and 0 a document
 * parse, while status 0 means running and 1 done. Neither value is checked here.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 批量任务（type 1 问题批量导入，0 文档解析；status 0 进行中，1 完成）
 */
public class Batch {

    private Long id;

    private String name;

    private String des;

    /**
     * The spelling progess matches getProgess and setProgess, which form the bean property name,
     * so renaming one means renaming all three; the value is free text, not a number.
     */
    private String progess;

    private Integer status;

    private Integer type;

    private String path;

    private Date createtime;

    private Long createby;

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

    public String getProgess() {
        return progess;
    }

    public void setProgess(String progess) {
        this.progess = progess;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public Long getCreateby() {
        return createby;
    }

    public void setCreateby(Long createby) {
        this.createby = createby;
    }
}
