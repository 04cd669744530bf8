package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.SolrHist;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;
import java.util.Map;

/**
 * Data-access interface for SolrHist rows keyed by Long, adding a grouped-by-name query and a
 * map-returning query, both taking a parameter map.
 */
public interface SolrHistDao extends BaseDao<SolrHist, Long> {
    List<Map> findListGroupByName(Map<String, Object> map);

    List<Map> findListMap(Map<String, Object> map);
}
