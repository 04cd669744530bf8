/*
 * Spring service bean for EngineInfo records with Integer keys. Its own code only returns the
 * autowired EngineInfoDao from getBaseDao, the hook declared by the generic BaseServiceImpl
 * parent. Class-level @Transactional runs each public method in a Spring transaction.
 */
package com.ibm.callcenter.service.impl.base;

import com.ibm.callcenter.dao.base.EngineInfoDao;
import com.ibm.callcenter.model.EngineInfo;
import com.ibm.callcenter.service.base.EngineInfoService;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("engineNodeInfoService")
@Transactional
public class EngineInfoServiceImpl extends BaseServiceImpl<EngineInfo, Integer> implements EngineInfoService
{
	@Autowired
	private EngineInfoDao engineInfoDao;

	@Override
	protected BaseDao<EngineInfo, Integer> getBaseDao()
	{
		return engineInfoDao;
	}

	
}
