package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.SensitiveWord;
import com.ibm.callcenter.util.base.BaseDao;

/**
 * Data-access interface for SensitiveWord rows keyed by Long, with only the inherited BaseDao
 * operations.
 */
public interface SensitiveWordDao extends BaseDao<SensitiveWord, Long> { }
