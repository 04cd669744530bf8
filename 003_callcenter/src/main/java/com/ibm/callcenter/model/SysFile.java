/*
 * Carries one stored-file record: a source address plus three further image addresses for large,
 * middle and small sizes, the resource and user it belongs to, pixel width and height, an
 * extension, a type, a status, a view counter and timestamps. It is a plain bean. Nothing here
 * fills the image addresses from the source or keeps width and height consistent with the stored
 * file, so whoever builds a record sets each field.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 系统文件（sys_file）
 */
public class SysFile {

    /** 主键 */
    private Long id;

    /** 文件名称 */
    private String title;

    /** 源文件地址 */
    private String sourceUrl;

    /** 大图地址 */
    private String maxLogoUrl;

    /** 中图地址 */
    private String middleLogoUrl;

    /** 小图地址 */
    private String minLogoUrl;

    /** 资源id */
    private Long resId;

    /** 资源类型 */
    private Long resType;

    /** 操作类型 */
    private Long opeType;

    /** 描述 */
    private String descript;

    /** 所属用户 */
    private Long userId;

    /** 用户类型 */
    private Long userType;

    /** 宽 */
    private Integer width;

    /** 高 */
    private Integer height;

    /** 扩展名 */
    private String ext;

    /** 文件类型 */
    private Long type;

    /** 状态 */
    private Integer status;

    /** 查看次数 */
    private Integer viewNum;

    /** 创建时间 */
    private Date createTime;

    /** 修改时间 */
    private Date updateTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    /**
     * maxLogoUrl, middleLogoUrl and minLogoUrl are independent fields, so any of them may still be
     * null while sourceUrl is set; code that shows an image should check the one it uses.
     */
    public String getMaxLogoUrl() {
        return maxLogoUrl;
    }

    public void setMaxLogoUrl(String maxLogoUrl) {
        this.maxLogoUrl = maxLogoUrl;
    }

    public String getMiddleLogoUrl() {
        return middleLogoUrl;
    }

    public void setMiddleLogoUrl(String middleLogoUrl) {
        this.middleLogoUrl = middleLogoUrl;
    }

    public String getMinLogoUrl() {
        return minLogoUrl;
    }

    public void setMinLogoUrl(String minLogoUrl) {
        this.minLogoUrl = minLogoUrl;
    }

    public Long getResId() {
        return resId;
    }

    public void setResId(Long resId) {
        this.resId = resId;
    }

    public Long getResType() {
        return resType;
    }

    public void setResType(Long resType) {
        this.resType = resType;
    }

    public Long getOpeType() {
        return opeType;
    }

    public void setOpeType(Long opeType) {
        this.opeType = opeType;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserType() {
        return userType;
    }

    public void setUserType(Long userType) {
        this.userType = userType;
    }

    /**
     * width and height are boxed and start as null, so arithmetic such as width * height throws
     * NullPointerException until both are set.
     */
    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    /**
     * ext is stored as given, with no check on case or on a leading dot.
     */
    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    /**
     * status is a boxed Integer; compare it with equals or after a null check, because unboxing
     * null throws.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * No increment method exists here, so counting a view means reading the count, adding one and
     * calling setViewNum, and two requests doing this at the same time can lose an update.
     */
    public Integer getViewNum() {
        return viewNum;
    }

    public void setViewNum(Integer viewNum) {
        this.viewNum = viewNum;
    }

    /**
     * The timestamps are mutable Date objects held by reference, so changing a returned Date
     * changes this record.
     */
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
