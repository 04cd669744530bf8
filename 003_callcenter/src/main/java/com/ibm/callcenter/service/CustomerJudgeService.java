/*
 * Service built on BaseService for CustomerJudge and Long. It has a paged query with judge filters
 * and a Date range, and a call that returns a list of CountByType entries.
 */
package com.ibm.callcenter.service;

import com.ibm.callcenter.model.CountByType;
import com.ibm.callcenter.model.CustomerJudge;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.base.BaseService;

import java.util.Date;
import java.util.List;

public interface CustomerJudgeService extends BaseService<CustomerJudge,Long> {
    /**
     * pageNum comes last, right after pageSize; keep positions when calling.
     */
    PageBean<CustomerJudge> findPage(Integer servicerKey, String customerKey, Integer judgeType, Integer customerStatus, Integer judgeStatus, Date beginTime, Date endTime, Integer pageSize, Integer pageNum);

    List<CountByType> countTypes();
}
