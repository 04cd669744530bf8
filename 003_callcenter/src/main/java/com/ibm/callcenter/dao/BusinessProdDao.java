package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.BusinessProd;
import com.ibm.callcenter.util.base.BaseDao;

/**
 * Data-access interface for BusinessProd rows keyed by Long, with only the inherited BaseDao
 * operations.
 */
public interface BusinessProdDao extends BaseDao<BusinessProd, Long> {
}
