/*
 * Service built on BaseService for BusinessClass and Long. It offers a paged search by name, save,
 * update and an unfiltered list, and each of these returns a Result.
 */
package com.ibm.callcenter.service;

import com.ibm.callcenter.model.BusinessClass;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

public interface BusinessClassService extends BaseService<BusinessClass,Long> {
    Result<PageBean> findPage(String name, Integer pageNum, Integer pageSize);

    Result save(String name, Long parentId,Integer status, Long createBy);

    Result update(Long id, String name, Long parentId,Integer status, Long updateBy);

    Result list();
}
