package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.BusinessClass;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;
import java.util.Map;

/**
 * Data-access interface for BusinessClass rows keyed by Long, adding one map-returning query
 * filtered by a parameter map.
 */
public interface BusinessClassDao extends BaseDao<BusinessClass, Long> {
    List<Map> findListMap(Map<String, Object> map);
}
