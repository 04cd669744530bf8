package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.CountByType;
import com.ibm.callcenter.model.CustomerJudge;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;
import java.util.Map;

/**
 * Data-access interface for CustomerJudge rows keyed by Long, adding a per-type count query.
 */
public interface CustomerJudgeDao extends BaseDao<CustomerJudge, Long> {

    List<CountByType> countTypes();

    /**
     * Overrides the inherited findList and declares CustomerJudge elements in its result.
     */
    @Override
    List<CustomerJudge> findList(Map<String, Object> map);

}
