/*
 * Service built on BaseService for BatchDetail and Long. It adds a paged query filtered by ID and
 * status.
 */
package com.ibm.callcenter.service;

import com.ibm.callcenter.model.BatchDetail;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.base.BaseService;

public interface BatchDetailService extends BaseService<BatchDetail,Long> {
    PageBean<BatchDetail> findPage(Long id, Integer status, Integer pageNum, Integer pageSize);
}
