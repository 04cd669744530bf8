package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.BatchDetail;
import com.ibm.callcenter.util.base.BaseDao;

/**
 * Data-access interface for BatchDetail rows keyed by Long, with only the inherited BaseDao
 * operations.
 */
public interface BatchDetailDao extends BaseDao<BatchDetail, Long> { }
