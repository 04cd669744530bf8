/*
 * Read-only queries over sensitive-message records between a servicer and a customer. It returns a
 * filtered, sortable page of raw records, a sortable page of aggregated SensitiveMsgInfo rows, and
 * counts per type. Each method passes its filters in a map to the injected
 * ServicerSensitiveMsgDao, which getBaseDao also hands to the inherited base operations.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.ServicerSensitiveMsgDao;
import com.ibm.callcenter.model.CountByType;
import com.ibm.callcenter.model.SensitiveMsgInfo;
import com.ibm.callcenter.model.ServicerSensitiveMsg;
import com.ibm.callcenter.service.ServicerSensitiveMsgService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ServicerSensitiveMsgServiceImpl extends BaseServiceImpl<ServicerSensitiveMsg, Long> implements ServicerSensitiveMsgService {
	
	@Autowired
	private ServicerSensitiveMsgDao servicerSensitiveMsgDao;
	
	@Override
	protected BaseDao<ServicerSensitiveMsg, Long> getBaseDao() {
		
		return servicerSensitiveMsgDao;
	}
	


	/**
	 * The parameters run pageSize then pageNum, while PageHelper.startPage takes pageNum first.
	 * The servicecrId argument is stored under the key servicerId, and sort and order reach the
	 * mapper as given.
	 */
	@Override
	public PageBean<ServicerSensitiveMsg> findPage(String servicecrId, String customerId,Integer type,Integer pageSize, Integer pageNum,String sort,String order) throws Exception {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("type", type);
		param.put("servicerId", servicecrId);
		param.put("customerId", customerId);	
		param.put("sort", sort);
		param.put("order", order);
		PageHelper.startPage(pageNum,pageSize);
		List<ServicerSensitiveMsg> resultList=servicerSensitiveMsgDao.findList(param);
		PageBean<ServicerSensitiveMsg>	page1=new PageBean<ServicerSensitiveMsg>(resultList);
		
		return page1;
	}

	@Override
	public PageBean<SensitiveMsgInfo> findTotalInfoList(Integer pageSize, Integer pageNum,String sort,String order) throws Exception {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("sort", sort);
		param.put("order", order);
		// Started just before the mapper call, so only findTotalInfoList is paged.
		PageHelper.startPage(pageNum,pageSize);
		List<SensitiveMsgInfo> resultList=servicerSensitiveMsgDao.findTotalInfoList(param);
		PageBean<SensitiveMsgInfo>	page1=new PageBean<SensitiveMsgInfo>(resultList);

		
		return page1;
	}

	@Override
	public List<CountByType> countTypes() {
		
		// Unpaged; returns the per-type counts exactly as the mapper produces them.
		return servicerSensitiveMsgDao.countTypes();
	}




}
