/*
 * Pages the BatchDetail rows of one batch and status through the inherited findList. It logs the
 * arguments and the page figures at debug level.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.BatchDetailDao;
import com.ibm.callcenter.model.BatchDetail;
import com.ibm.callcenter.service.BatchDetailService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("BatchDetailService")
public class BatchDetailServiceImpl extends BaseServiceImpl<BatchDetail, Long> implements BatchDetailService {
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private BatchDetailDao  batchDetailDao;

	@Override
	protected BaseDao<BatchDetail, Long> getBaseDao() {
		return batchDetailDao;
	}

	/**
	 * Takes pageNum before pageSize. startPage must stay right before findList, since PageHelper
	 * limits only the next query on this thread. The logged list size is the size of this page.
	 */
	@Override
	public PageBean<BatchDetail> findPage(Long batchId, Integer status, Integer pageNum, Integer pageSize) {
		logger.debug("接收到参数:batchId={},status={},pageNum={},pageSize={}",batchId,status,pageNum,pageSize);
		Map<String,Object> param=new HashMap<>();
		param.put("status",status);
		param.put("batchId",batchId);
		PageHelper.startPage(pageNum,pageSize);
		List<BatchDetail> list=getBaseDao().findList(param);
		logger.debug("根据参数查询结果集数量:"+list.size());
		PageBean<BatchDetail> page1=new PageBean<>(list);
		logger.debug("总页数:{},当前页码:{},显示数量:{}",page1.getTotal(),page1.getPageNum(),page1.getPageSize());
		return page1;
	}
}
