package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.EmotionalWords;
import com.ibm.callcenter.util.base.BaseDao;

/**
 * Data-access interface for EmotionalWords rows keyed by Long, with only the inherited BaseDao
 * operations.
 */
public interface EmotionalWordsDao extends BaseDao<EmotionalWords, Long> { }
