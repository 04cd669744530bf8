package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.CustomerHist;
import com.ibm.callcenter.util.base.BaseDao;

/**
 * Data-access interface for CustomerHist rows keyed by Long, with only the inherited BaseDao
 * operations.
 */
public interface CustomerHistDao extends BaseDao<CustomerHist, Long> { }
