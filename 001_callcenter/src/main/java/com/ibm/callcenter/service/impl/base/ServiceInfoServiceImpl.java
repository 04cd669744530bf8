/*
 * Spring service for ServiceInfo records with Integer keys. Its only own code supplies the
 * autowired ServiceInfoDao through getBaseDao, the hook the generic BaseServiceImpl parent
 * declares, and class-level @Transactional runs each public method in a Spring transaction.
 */
package com.ibm.callcenter.service.impl.base;

import com.ibm.callcenter.dao.base.ServiceInfoDao;
import com.ibm.callcenter.model.ServiceInfo;
import com.ibm.callcenter.service.base.ServiceInfoService;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("serviceInfoService")
@Transactional
public class ServiceInfoServiceImpl extends BaseServiceImpl<ServiceInfo, Integer> implements ServiceInfoService
{
	@Autowired
	private ServiceInfoDao serviceInfoDao;

	@Override
	protected BaseDao<ServiceInfo, Integer> getBaseDao()
	{
		return serviceInfoDao;
	}

	
}
