/*
 * Service built on BaseService for CustomerHist and Long. It adds one paged query with seven
 * filters, which come before pageNum and pageSize.
 */
package com.ibm.callcenter.service;

import com.ibm.callcenter.model.CustomerHist;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.base.BaseService;

public interface CustomerHistService extends BaseService<CustomerHist,Long> {
    PageBean<CustomerHist> findPage(Integer affirmTime, String customerName, String whatsAppId, String customerUuId, Integer sentiment, String outReason, String sessionId, Integer pageNum, Integer pageSize);
}
