package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.Batch;
import com.ibm.callcenter.util.base.BaseDao;

/**
 * Data-access interface for Batch rows keyed by Long, with only the inherited BaseDao operations.
 */
public interface BatchDao extends BaseDao<Batch, Long> { }
