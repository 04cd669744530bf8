/*
 * Carries one summary row per agent: the agent's id and name and a Long total of sensitive
 * messages. It has plain accessors only; total is boxed, so an unset count reads as null, not 0.
 */
package com.ibm.callcenter.model;

/**
 * 按坐席汇总的敏感消息数
 */
public class SensitiveMsgInfo {

    private String servicerId;

    private String servicerName;

    private Long total;

    public String getServicerId() {
        return servicerId;
    }

    public void setServicerId(String servicerId) {
        this.servicerId = servicerId;
    }

    public String getServicerName() {
        return servicerName;
    }

    public void setServicerName(String servicerName) {
        this.servicerName = servicerName;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
