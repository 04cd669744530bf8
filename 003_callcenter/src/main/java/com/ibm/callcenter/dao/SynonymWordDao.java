package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.SynonymWord;
import com.ibm.callcenter.util.base.BaseDao;

/**
 * Data-access interface for SynonymWord rows keyed by Long, with only the inherited BaseDao
 * operations.
 */
public interface SynonymWordDao extends BaseDao<SynonymWord, Long> { }
