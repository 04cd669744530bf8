/*
 * Describes one area record with a title, a code, a level and several numeric references,
 * including pid, as a plain bean with no behaviour.
 */
package com.ibm.callcenter.model;

/**
 * 区域
 */
public class SysArea {

    private Long id;

    /**
     * id and areaId are two separate Long keys, and nothing in the class ties one to the other, so
     * callers must use the one their query expects.
     */
    private Long areaId;

    private String title;

    private String code;

    private Long pid;

    /**
     * level is a boxed Integer that starts as null, so unboxing it into an int without a null
     * check throws NullPointerException.
     */
    private Integer level;

    private Long countryCode;

    private Long belongTo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Long getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(Long countryCode) {
        this.countryCode = countryCode;
    }

    public Long getBelongTo() {
        return belongTo;
    }

    public void setBelongTo(Long belongTo) {
        this.belongTo = belongTo;
    }
}
