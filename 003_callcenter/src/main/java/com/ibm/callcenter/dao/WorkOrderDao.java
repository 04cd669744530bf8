package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.WorkOrder;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;
import java.util.Map;

/**
 * Data-access interface for WorkOrder rows keyed by Long, adding one query that returns
 * string-keyed maps filtered by a parameter map.
 */
public interface WorkOrderDao extends BaseDao<WorkOrder, Long> {
    List<Map<String,Object>> findListMap(Map<String, Object> map);

}
