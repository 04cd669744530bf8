/*
 * Spring service for RecommendSelect records keyed by Long. Its only own code returns the
 * autowired RecommendSelectDao from getBaseDao, and unlike the sibling services in this package it
 * carries no @Transactional annotation.
 */
package com.ibm.callcenter.service.impl.base;

import com.ibm.callcenter.dao.base.RecommendSelectDao;
import com.ibm.callcenter.model.RecommendSelect;
import com.ibm.callcenter.service.base.RecommendSelectService;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RecommendSelectServiceImpl extends BaseServiceImpl<RecommendSelect, Long> implements RecommendSelectService
{
	@Autowired
	private RecommendSelectDao recommendSelectDao;

	@Override
	protected BaseDao<RecommendSelect, Long> getBaseDao()
	{
		return recommendSelectDao;
	}
}
