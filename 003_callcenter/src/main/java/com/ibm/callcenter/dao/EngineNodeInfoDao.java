package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.EngineNodeInfo;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.Map;

/**
 * Data-access interface for EngineNodeInfo rows keyed by Integer. Its findListMap returns a single
 * map, not a list.
 */
public interface EngineNodeInfoDao extends BaseDao<EngineNodeInfo, Integer> {
    Map<String, Object> findListMap(Map<String, Object> map);
}
