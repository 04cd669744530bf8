/*
 * Carries the fields a user submits to add or edit a system file, and offers a presence check on
 * the two required text fields.
 */
package com.ibm.callcenter.model.form;

/**
 * 系统文件的添加/修改表单
 */
public class SysFileForm {

    /** 主键（修改时） */
    private Long id;

    /** 文件名称 */
    private String title;

    /** 文件地址 */
    private String sourceUrl;

    /** 描述 */
    private String descript;

    /** 扩展名 */
    private String ext;

    /**
     * 校验：文件名称与文件地址不能为空
     */
    public boolean check() {
        // null short-circuits before trim, so a missing field gives false instead of a
        // NullPointerException. Whitespace-only text also fails, so a title of '  ' gives false.
        // id, descript and ext are not checked and may be null.
        return title != null && !title.trim().isEmpty() && sourceUrl != null && !sourceUrl.trim().isEmpty();
    }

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

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
