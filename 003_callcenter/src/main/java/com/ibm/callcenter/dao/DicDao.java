package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.Dic;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;
import java.util.Map;

/**
 * Data-access interface for Dic rows keyed by Long, adding a word lookup driven by a parameter
 * map.
 */
public interface DicDao extends BaseDao<Dic, Long> {
    List<Dic> findByWord(Map<String, Object> map);
}
