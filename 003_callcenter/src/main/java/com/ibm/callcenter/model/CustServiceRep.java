package com.ibm.callcenter.model;

import java.io.Serializable;

/**
 * 客服人员（cust_service_rep），登录后存于会话 "admin"
 */
public class CustServiceRep implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
