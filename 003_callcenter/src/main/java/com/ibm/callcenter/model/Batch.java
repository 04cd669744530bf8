package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 批量任务（batch）：type 0 文档解析，1 问题导入；status 0 执行中，1 完成
 */
public class Batch {

    /** 主键 */
    private Long id;

    /** 名称 */
    private String name;

    /** 描述 */
    private String des;

    /** 进度 */
    private String progess;

    /** 状态 */
    private Integer status;

    /** 类型 */
    private Integer type;

    /** 文件路径 */
    private String path;

    /** 创建时间 */
    private Date createtime;

    /** 创建人 */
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
