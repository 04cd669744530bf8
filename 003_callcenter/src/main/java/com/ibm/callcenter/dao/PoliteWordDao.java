package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.PoliteWord;
import com.ibm.callcenter.util.base.BaseDao;

/**
 * Data-access interface for PoliteWord rows keyed by Long, with only the inherited BaseDao
 * operations.
 */
public interface PoliteWordDao extends BaseDao<PoliteWord, Long> { }
