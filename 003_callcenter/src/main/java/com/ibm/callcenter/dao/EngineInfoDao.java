package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.EngineInfo;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;
import java.util.Map;

/**
 * Data-access interface for EngineInfo rows keyed by Integer, adding one map-returning query
 * filtered by a parameter map.
 */
public interface EngineInfoDao extends BaseDao<EngineInfo, Integer> {
    List<Map> findListMap(Map<String, Object> map);
}
