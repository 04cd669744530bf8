package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.KeywordType;
import com.ibm.callcenter.util.base.BaseDao;

/**
 * Data-access interface for KeywordType rows keyed by Long, with only the inherited BaseDao
 * operations.
 */
public interface KeywordTypeDao extends BaseDao<KeywordType, Long> { }
