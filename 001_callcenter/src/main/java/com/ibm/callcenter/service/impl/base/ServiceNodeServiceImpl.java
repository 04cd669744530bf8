/*
 * Spring service for ServiceNode records with Integer keys. Its only own code supplies the
 * autowired ServiceNodeDao through getBaseDao, the hook the generic BaseServiceImpl parent
 * declares, and class-level @Transactional runs each public method in a Spring transaction.
 */
package com.ibm.callcenter.service.impl.base;

import com.ibm.callcenter.dao.base.ServiceNodeDao;
import com.ibm.callcenter.model.ServiceNode;
import com.ibm.callcenter.service.base.ServiceNodeService;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("serviceNodeService")
@Transactional
public class ServiceNodeServiceImpl extends BaseServiceImpl<ServiceNode, Integer> implements ServiceNodeService
{
	@Autowired
	private ServiceNodeDao serviceNodeDao;

	@Override
	protected BaseDao<ServiceNode, Integer> getBaseDao()
	{
		return serviceNodeDao;
	}

	
}
