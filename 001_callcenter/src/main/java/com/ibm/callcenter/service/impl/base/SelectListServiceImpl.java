/*
 * Spring service for SelectList records with Integer keys. Its only own code returns the autowired
 * SelectListDao from getBaseDao, the hook declared by the generic BaseServiceImpl parent, and
 * class-level @Transactional wraps each public method in a Spring transaction.
 */
package com.ibm.callcenter.service.impl.base;

import com.ibm.callcenter.dao.base.SelectListDao;
import com.ibm.callcenter.model.SelectList;
import com.ibm.callcenter.service.base.SelectListService;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("selectListService")
@Transactional
public class SelectListServiceImpl extends BaseServiceImpl<SelectList, Integer> implements SelectListService
{
	@Autowired
	private SelectListDao selectListDao;

	@Override
	protected BaseDao<SelectList, Integer> getBaseDao()
	{
		return selectListDao;
	}

	
}
