package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.ApplyRecordHist;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;
import java.util.Map;

/**
 * Data-access interface for ApplyRecordHist rows keyed by Long, adding one map-returning query
 * filtered by a parameter map.
 */
public interface ApplyRecordHistDao extends BaseDao<ApplyRecordHist, Long> {
    List<Map> findListMap(Map<String, Object> map);
}
