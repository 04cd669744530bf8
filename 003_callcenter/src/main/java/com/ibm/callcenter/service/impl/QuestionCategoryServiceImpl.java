/*
 * Stores question categories and links each one to a business through BusinessProdService. save
 * inserts the category and then saves a link for it. update rewrites the category, deletes all of
 * its existing links and saves one new link to the given business.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.QuestionCategoryDao;
import com.ibm.callcenter.model.QuestionCategory;
import com.ibm.callcenter.service.BusinessProdService;
import com.ibm.callcenter.service.QuestionCategoryService;
import com.ibm.callcenter.util.PageBean;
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

@Service("QuestionCategoryService")
@Transactional
public class QuestionCategoryServiceImpl extends BaseServiceImpl<QuestionCategory,Long> 
					implements QuestionCategoryService {

	@Autowired
	private QuestionCategoryDao questionCategoryDao;
	
	@Autowired
	private BusinessProdService businessProdService;
	
	@Override
	protected BaseDao<QuestionCategory, Long> getBaseDao() {
		return questionCategoryDao;
	}

	@Override
	public PageBean<QuestionCategory> findPage(String name, Long parentId, Integer pageNum, Integer pageSize) {
		Map<String,Object> param = new HashMap<String, Object>();
		param.put("name", name);
		param.put("parentId", parentId);
		// startPage pages the next query on this thread, so it sits directly before findList.
		PageHelper.startPage(pageNum,pageSize);
		List<QuestionCategory> list = getBaseDao().findList(param);
		PageBean<QuestionCategory> page = new PageBean<QuestionCategory>(list);
		return page;
	}

	@Override
	public List<QuestionCategory> findList(String name, Long parentId) {
		Map<String,Object> param = new HashMap<String, Object>();
		param.put("name", name);
		param.put("parentId", parentId);
		List<QuestionCategory> list = getBaseDao().findList(param);
		return list;
	}

	@Override
	public Result save(String name, Long parentId, Long businessId, Long operatorId) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("添加成功");
		QuestionCategory entity = new QuestionCategory();
		entity.setName(name);
		entity.setParentId(parentId);
        Date currentTime = new Date();
        entity.setCreateTime(currentTime);
        entity.setUpdateTime(currentTime);
        entity.setCreateBy(operatorId);
        entity.setUpdateBy(operatorId);
		// No check for a duplicate name or parent is made before the insert.
		questionCategoryDao.save(entity);
		//保存业务和问题分类的关系
		businessProdService.save(businessId, entity.getId(), operatorId);
		result.setModel(entity);
		return result;
	}

	@Override
	public Result update(Long id, String name, Long parentId, Long businessId, Long operatorId) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("修改成功");
		QuestionCategory entity = new QuestionCategory();
		entity.setId(id);
		entity.setName(name);
		entity.setParentId(parentId);
        Date currentTime = new Date();
        entity.setUpdateTime(currentTime);
        entity.setUpdateBy(operatorId);
		questionCategoryDao.updateById(entity);
		// Deleting the old links before saving means a business the category was linked to earlier
		// does not stay attached after an edit.
		businessProdService.deleteByQcateId(id);
		businessProdService.save(businessId, id, operatorId);
		result.setModel(entity);
		return result;
	}

}
