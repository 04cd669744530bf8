/*
 * Service built on BaseService for BusinessProd and Long. Save takes a product ID and a product
 * category ID. Other calls read, delete or update records by that category ID.
 */
package com.ibm.callcenter.service;

import com.ibm.callcenter.model.BusinessProd;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

public interface BusinessProdService extends BaseService<BusinessProd,Long> {
    Result save(Long productId,Long productCateId, Long createBy);

    Result update(Long  id, Long productId,Long productCateId, Long updateBy);

    Result getBusinessProdByQcateId(Long productCateId);

    Result deleteByQcateId(Long productCateId);

    Result updateByQcateId(Long qcateId, Long productId, Long userId);
}
