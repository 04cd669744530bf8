/*
 * Keeps history records for files indexed into Solr. save inserts a record at status 0 for the
 * uploading admin, and update rewrites a record by id. Two paged queries list records either
 * filtered by name, status and creator or grouped by name. Records go through the injected
 * SolrHistDao, and both query methods return raw row maps from the mapper rather than SolrHist
 * entities.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.SolrHistDao;
import com.ibm.callcenter.model.SolrHist;
import com.ibm.callcenter.service.ApplyRecordService;
import com.ibm.callcenter.service.SolrHistService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.solr.client.solrj.SolrServerException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("SolrHistService")
@Transactional
public class SolrHistServiceImpl extends BaseServiceImpl<SolrHist, Long> implements SolrHistService{

	@Autowired
	private SolrHistDao solrHistDao;
	
	@Autowired
	private ApplyRecordService applyRecordService;
	
	@Override
	protected BaseDao<SolrHist, Long> getBaseDao() {
		return solrHistDao;
	}


	@Override
	public Result save(String name, String comment, String uncastFileUrl, String fileUrl, Long adminId)throws IOException, SolrServerException {
		// Only the message is filled in; the result status keeps Result's default, unlike the
		// services that set Status.TRUE.
		Result result = new Result();
		result.setMessage("success");
		Date date = new Date();
		SolrHist entity = new SolrHist();
		entity.setName(name);
		entity.setUncastFileUrl(uncastFileUrl);
		entity.setFileUrl(fileUrl);
		entity.setCreateBy(adminId);
		entity.setCreateTime(date);
		entity.setCreateBy(adminId);
		// Every new record starts at status 0; only the caller of update can move it to another
		// status.
		entity.setStatus(0);
		super.getBaseDao().save(entity);
		result.setModel(entity);
		
				
		return result;
	}

	/**
	 * A new entity holding only the fields set below is written through updateById, keyed by id.
	 * The creator and creation time stay as stored.
	 */
	@Override
	public Result update(Long id, String name, String unCastFileUrl, String fileUrl, Long adminId, Integer status)
			throws IOException, SolrServerException {
		Result result = new Result();
		result.setMessage("success");
		SolrHist entity = new SolrHist();
		entity.setId(id);
		entity.setName(name);
		entity.setUncastFileUrl(unCastFileUrl);
		entity.setFileUrl(fileUrl);
		// The status comes straight from the caller, which is how a record leaves its initial 0.
		entity.setStatus(status);
		super.getBaseDao().updateById(entity);
		result.setModel(entity);
		return result;
	}

	@Override
	public PageBean findPageByName(Long adminId, String name, Integer status, Integer pageSize, Integer pageNo) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("name", name);
		param.put("status", status);
		// adminId goes under the createBy key, so the mapper can narrow results to records that
		// admin created.
		param.put("createBy", adminId);
		// startPage takes pageNo first and pages only the findListMap query that follows.
		PageHelper.startPage(pageNo, pageSize);
		List<Map> resultList=solrHistDao.findListMap(param);
		PageBean<Map> page1 = new PageBean<Map>(resultList);
		return page1;
	}

	@Override
	public PageBean findPageGroupByName(Integer status, Integer pageSize, Integer pageNo) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("status", status);
		// Only status filters here; the grouping by name belongs to findListGroupByName, and
		// PageHelper pages the grouped rows.
		PageHelper.startPage(pageNo, pageSize);
		List<Map> resultList = solrHistDao.findListGroupByName(param);
		PageBean<Map> page1 = new PageBean<Map>(resultList);
		return page1;
	}
}
