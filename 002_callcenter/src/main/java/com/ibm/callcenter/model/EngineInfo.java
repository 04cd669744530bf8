/*
 * Mutable bean for one engine row: an id, a name, a remark and an Integer type, with plain getters
 * and setters.
 */
package com.ibm.callcenter.model;

/**
 * 流程引擎（type 为 1 时允许从其他业务直接跳入）
 */
public class EngineInfo {

    private Integer id;

    private String name;

    private String remark;

    /**
     * Integer, so a row without a type leaves this null rather than 0; the tests create engines
     * with types 0 and 1.
     */
    private Integer type;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
