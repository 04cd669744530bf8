/*
 * Service built on BaseService for CustomerManage and Long. Records are also addressed by a String
 * customer ID for get, delete, update and save-or-update. The list and page queries filter by
 * WhatsApp ID plus either a last message ID or a list of status codes.
 */
package com.ibm.callcenter.service;

import com.ibm.callcenter.model.CustomerManage;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.base.BaseService;

import java.util.List;

public interface CustomerManageService extends BaseService<CustomerManage,Long> {
    /**
     * Loads one customer's record by its customer ID (the latest row when there are several).
     */
    public CustomerManage getByCustomerId(String customerId);

    List<CustomerManage> findListJoinMessage(String whatsAppId, String lastMessageId);

    PageBean<CustomerManage> findPageJoinMessage(String whatsAppId, String lastMessageId, Integer pageNum, Integer pageSize);

    /**
     * statusList holds Integer status values. The implementation decides how an empty or null list
     * filters.
     */
    List<CustomerManage> getListJoinMessage(String whatsAppId, List<Integer> statusList);

    PageBean<CustomerManage> getPageJoinMessage(String whatsAppId, List<Integer> statusList, Integer pageNum, Integer pageSize);

    void deleteByCustomerId(String customerId);

    int updateByCustomerId(CustomerManage customerManage);

    int saveOrUpdate(CustomerManage customerManage);
}
