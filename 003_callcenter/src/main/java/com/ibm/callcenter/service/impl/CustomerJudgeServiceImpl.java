/*
 * Pages and counts customer evaluations through CustomerJudgeDao. findPage puts every filter into
 * one map, including null ones and the begin and end of the time range. It then starts PageHelper
 * paging and wraps the result of the single query in a PageBean. countTypes returns the DAO's
 * per-type counts unchanged.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.CustomerJudgeDao;
import com.ibm.callcenter.model.CountByType;
import com.ibm.callcenter.model.CustomerJudge;
import com.ibm.callcenter.service.CustomerJudgeService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Service;

@Service
public class CustomerJudgeServiceImpl extends BaseServiceImpl<CustomerJudge, Long> implements CustomerJudgeService {

	@Autowired
	private CustomerJudgeDao customerJudgeDao;

	@Override
	protected BaseDao<CustomerJudge, Long> getBaseDao() {
		return this.customerJudgeDao;
	}

	/**
	 * 评价管理（分页）
	 */
	@Override
	public PageBean<CustomerJudge> findPage(Integer servicerKey, String customerKey, 
		Integer judgeType, Integer customerStatus, Integer judgeStatus, 
		Date beginTime, Date endTime, Integer pageSize, Integer pageNum) throws DataAccessException {
		// 根据条件进行组合查询
		Map<String, Object> param = new HashMap<>();
		param.put("servicerKey", servicerKey);
		param.put("customerKey", customerKey);
		param.put("judgeType", judgeType);
		param.put("customerStatus", customerStatus);
		param.put("judgeStatus", judgeStatus);
		param.put("beginTime", beginTime);
		param.put("endTime", endTime);
		// The method takes pageSize before pageNum, while startPage takes pageNum first; callers
		// must follow the declared order, e.g. (…, 10, 2) asks for page 2 of size 10.
		PageHelper.startPage(pageNum, pageSize);
		List<CustomerJudge> resultList = this.customerJudgeDao.findList(param);
		PageBean<CustomerJudge> page = new PageBean<>(resultList);
		return page;
	}

	@Override
	public List<CountByType> countTypes() {
		return customerJudgeDao.countTypes();
	}
}
