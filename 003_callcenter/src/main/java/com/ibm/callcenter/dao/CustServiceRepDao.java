package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;
import java.util.Map;

/**
 * Data-access interface for CustServiceRep rows keyed by Long. It adds a status update, a
 * single-row detail map and two list queries, each taking a parameter map.
 */
public interface CustServiceRepDao extends BaseDao<CustServiceRep, Long> {

    void updateStatus(Map<String, Object> map);

    Map<String, Object> detail(Map<String, Object> map);

    List<Map> findListMap(Map<String, Object> map);

    List<CustServiceRep> findListPwd(Map<String, Object> map);
}
