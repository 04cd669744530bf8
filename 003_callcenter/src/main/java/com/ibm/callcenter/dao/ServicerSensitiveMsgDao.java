package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.CountByType;
import com.ibm.callcenter.model.SensitiveMsgInfo;
import com.ibm.callcenter.model.ServicerSensitiveMsg;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;
import java.util.Map;

/**
 * Data-access interface for ServicerSensitiveMsg rows keyed by Long. It adds a summary query
 * returning SensitiveMsgInfo entries and a per-type count returning CountByType entries.
 */
public interface ServicerSensitiveMsgDao extends BaseDao<ServicerSensitiveMsg, Long> {

    List<SensitiveMsgInfo> findTotalInfoList(Map<String, Object> map);

    List<CountByType> countTypes();

}
