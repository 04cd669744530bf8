/*
 * Service for BusinessProd rows, each linking a business id to a qCategoryId. Every method first
 * builds a Result marked as success with the message "success", then does its work through the DAO
 * that getBaseDao returns. Writes record the operator id and the current time in the create or
 * update fields. The class-level @Transactional puts each public call in its own Spring
 * transaction. The find-then-delete and find-then-update loops over a qCategoryId therefore commit
 * or roll back as a whole.
 */
package com.ibm.callcenter.service.impl;

import com.ibm.callcenter.dao.BusinessProdDao;
import com.ibm.callcenter.model.BusinessProd;
import com.ibm.callcenter.service.BusinessProdService;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("BusinessProdService")
@Transactional
public class BusinessProdServiceImpl extends BaseServiceImpl<BusinessProd, Long> implements BusinessProdService {
	@Autowired
	private BusinessProdDao businessProdDao;

	/**
	 * Every method below reaches the DAO through this accessor rather than through the field.
	 */
	@Override
	protected BaseDao<BusinessProd, Long> getBaseDao() {
		return this.businessProdDao;
	}

	@Override
	public Result save(Long businessId, Long qCategoryId, Long operateId) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		BusinessProd entity = new BusinessProd();
		entity.setBusinessId(businessId);
		entity.setqCategoryId(qCategoryId);
		entity.setCreateBy(operateId);
		entity.setCreateTime(new Date());
		// The model is set after save, so any values the DAO writes back onto the entity during
		// save reach the caller.
		this.getBaseDao().save(entity);
		result.setModel(entity);
		return result;
	}

	@Override
	public Result update(Long id, Long businessId, Long qCategoryId, Long operateId) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		// This fresh entity holds only the fields set below, so the create fields stay null when
		// it is passed to updateById.
		BusinessProd entity = new BusinessProd();
		entity.setId(id);
		entity.setBusinessId(businessId);
		entity.setqCategoryId(qCategoryId);
		entity.setUpdateBy(operateId);
		entity.setUpdateTime(new Date());
		this.getBaseDao().updateById(entity);
		result.setModel(entity);
		return result;
	}

	@Override
	public Result getBusinessProdByQcateId(Long qCategoryId) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		Map<String, Object> param = new HashMap<>();
		param.put("qCategoryId", qCategoryId);
		
		// Returns every row whose qCategoryId matches; an empty list still reports success.
		List<BusinessProd> list = this.getBaseDao().findList(param);
		result.setModel(list);
		return result;
	}

	@Override
	public Result deleteByQcateId(Long qCategoryId) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		Map<String, Object> param = new HashMap<>();
		param.put("qCategoryId", qCategoryId);
		
		List<BusinessProd> list = this.getBaseDao().findList(param);
		// Matched rows are deleted one at a time by id; with no matches nothing is deleted and the
		// result still reports success.
		list.stream().forEach(v -> this.getBaseDao().deleteById(v.getId()));
		
		return result;
	}

	@Override
	public Result updateByQcateId(Long businessId, Long qCategoryId, Long operateId) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		Map<String, Object> param = new HashMap<>();
		param.put("qCategoryId", qCategoryId);
		
		List<BusinessProd> list = this.getBaseDao().findList(param);
		// Each row is the stored entity just loaded, so fields not set here keep their stored
		// values; qCategoryId is written back with the same value used to find the row.
		list.stream().forEach(entity -> {
			entity.setBusinessId(businessId);
			entity.setqCategoryId(qCategoryId);
			entity.setUpdateBy(operateId);
			entity.setUpdateTime(new Date());
			this.getBaseDao().updateById(entity);
		});
		
		return result;
	}

}
