/*
 * Holds one entry of a multi-level code table: the module it belongs to, a code type with its
 * display name, a code value with its meaning, its level and the parent's code value. Entries form
 * a hierarchy only through the numbers in codeValue and pCodeValue, not through object references.
 * Walking up or down therefore means looking up other entries by value. Accessors are plain field
 * reads and writes with no checks.
 */
package com.ibm.callcenter.model;

import java.util.Date;

/**
 * 多级数据字典（pCodeValue 为上级的代码值）
 */
public class MultLvlSysEnum {

    private Long id;

    private Long moduleId;

    private String moduleTitle;

    private Long codeType;

    private String codeTypeName;

    /**
     * A boxed Integer; nothing here checks it against the parent entry's level.
     */
    private Integer layerLevel;

    /**
     * Children refer to this number through their pCodeValue, so changing it leaves them pointing
     * at the old value.
     */
    private Long codeValue;

    private String codeMeaning;

    /**
     * Because the name starts with one lowercase letter followed by an uppercase one, the
     * accessors are getpCodeValue and setpCodeValue. JavaBeans introspection derives the property
     * name pCodeValue from them. Renaming them to getPCodeValue would change the derived name to
     * PCodeValue.
     */
    private Long pCodeValue;

    private String remark;

    private Date createTime;

    private Date updateTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleTitle() {
        return moduleTitle;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    public Long getCodeType() {
        return codeType;
    }

    public void setCodeType(Long codeType) {
        this.codeType = codeType;
    }

    public String getCodeTypeName() {
        return codeTypeName;
    }

    public void setCodeTypeName(String codeTypeName) {
        this.codeTypeName = codeTypeName;
    }

    public Integer getLayerLevel() {
        return layerLevel;
    }

    public void setLayerLevel(Integer layerLevel) {
        this.layerLevel = layerLevel;
    }

    public Long getCodeValue() {
        return codeValue;
    }

    public void setCodeValue(Long codeValue) {
        this.codeValue = codeValue;
    }

    public String getCodeMeaning() {
        return codeMeaning;
    }

    public void setCodeMeaning(String codeMeaning) {
        this.codeMeaning = codeMeaning;
    }

    public Long getpCodeValue() {
        return pCodeValue;
    }

    public void setpCodeValue(Long pCodeValue) {
        this.pCodeValue = pCodeValue;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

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
