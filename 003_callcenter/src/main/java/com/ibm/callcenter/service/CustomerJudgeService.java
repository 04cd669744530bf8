package com.ibm.callcenter.service;

import com.ibm.callcenter.model.CountByType;
import com.ibm.callcenter.model.CustomerJudge;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.base.BaseService;

import java.util.Date;
import java.util.List;

public interface CustomerJudgeService extends BaseService<CustomerJudge,Long> {
    /**
     * pageNum comes last while pageSize sits between startTime and joinTime; keep positions when
     * calling.
     */
    PageBean<CustomerJudge> findPage(Integer belongDept, String customerName, Integer mobile, Integer startTime, Integer pageSize, Date joinTime, Integer endTime, Integer repeat, Integer pageNum);

    List<CountByType> countTypes();
}
