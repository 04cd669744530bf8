/*
 * Data-access interface for ApplyRecord rows keyed by Long. It adds map-returning queries filtered
 * by a parameter map, some of them grouped, plus a bulk overdue update driven by a date string.
 */
package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.ApplyRecord;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;
import java.util.Map;

public interface ApplyRecordDao extends BaseDao<ApplyRecord, Long> {
    List<Map> findListMap(Map<String, Object> map);

    List<Map> findFinishListMap(Map<String, Object> map);

    List<Map> findListMapGroupByFile(Map<String, Object> map);

    List<Map> findListMapGroupVersion(Map<String, Object> map);
    void updateStatusToOverdue(String date);
}
