/*
 * Declares the data access interface for QuestionCategory entities with Long keys; it adds no
 * methods beyond BaseDao.
 */
package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.QuestionCategory;
import com.ibm.callcenter.util.base.BaseDao;

public interface QuestionCategoryDao extends BaseDao<QuestionCategory, Long> { }
