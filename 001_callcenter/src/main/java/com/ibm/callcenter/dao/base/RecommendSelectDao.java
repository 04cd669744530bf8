/*
 * Data-access interface for RecommendSelect keyed by Long, adding nothing beyond BaseDao.
 */
package com.ibm.callcenter.dao.base;

import com.ibm.callcenter.model.RecommendSelect;
import com.ibm.callcenter.util.base.BaseDao;

public interface RecommendSelectDao extends BaseDao<RecommendSelect, Long>{
	
}
