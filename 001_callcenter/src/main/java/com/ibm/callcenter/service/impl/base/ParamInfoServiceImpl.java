/*
 * Spring service for ParamInfo records with Integer keys, with each public method run in a
 * transaction through class-level @Transactional. It exposes the autowired ParamInfoDao through
 * getBaseDao and adds two list lookups, by service id and by node id, that pass the id straight to
 * the matching DAO query.
 */
package com.ibm.callcenter.service.impl.base;

import com.ibm.callcenter.dao.base.ParamInfoDao;
import com.ibm.callcenter.model.ParamInfo;
import com.ibm.callcenter.service.base.ParamInfoService;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("paramInfoService")
@Transactional
public class ParamInfoServiceImpl extends BaseServiceImpl<ParamInfo, Integer> implements ParamInfoService
{
	@Autowired
	private ParamInfoDao paramInfoDao;

	@Override
	protected BaseDao<ParamInfo, Integer> getBaseDao()
	{
		return paramInfoDao;
	}

	@Override
	public List<ParamInfo> getListByServiceId(Integer id) {
		return paramInfoDao.getListByServiceId(id);
	}

	@Override
	public List<ParamInfo> getListByNodeId(Integer id) {
		return paramInfoDao.getListByNodeId(id);
	}

	
}
