package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.WorkOrderHist;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;
import java.util.Map;

/**
 * Data-access interface for WorkOrderHist rows keyed by Long, adding one query that returns
 * string-keyed maps filtered by a parameter map.
 */
public interface WorkOrderHistDao extends BaseDao<WorkOrderHist, Long> {
    List<Map<String,Object>> findListMap(Map<String, Object> map);

}
