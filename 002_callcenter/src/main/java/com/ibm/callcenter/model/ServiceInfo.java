/*
 * Serializable record of one business service endpoint: an id, the url that parameters are
 * submitted to, and sendapproach naming the request method.
 */
package com.ibm.callcenter.model;

import java.io.Serializable;

/**
 * 业务服务（提交参数的地址与请求方式 GET/POST）
 */
public class ServiceInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private String url;

    /**
     * Holds GET or POST per the class comment; no setter checks the value.
     */
    private String sendapproach;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSendapproach() {
        return sendapproach;
    }

    public void setSendapproach(String sendapproach) {
        this.sendapproach = sendapproach;
    }
}
