/*
 * Manages sensitive-word records: paged and unpaged lookups filtered by type, word and status, and
 * inserts and updates that stamp audit fields and return the entity inside a successful Result.
 * Each method builds its own filter map or entity and passes it to the DAO from getBaseDao, which
 * is the injected sensitiveWordDao. The inherited base-service operations and these methods
 * therefore use the same mapper.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.SensitiveWordDao;
import com.ibm.callcenter.model.SensitiveWord;
import com.ibm.callcenter.service.SensitiveWordService;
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

/**
 * 敏感词管理
 */
@Service("SensitiveWordService")
@Transactional
public class SensitiveWordServiceImpl extends BaseServiceImpl<SensitiveWord, Long> implements SensitiveWordService {

	@Autowired
	private SensitiveWordDao sensitiveWordDao;
	
	/**
	 * Supplies the DAO that BaseServiceImpl and the super.getBaseDao() calls below go through.
	 */
	@Override
	protected BaseDao<SensitiveWord, Long> getBaseDao() {
		return sensitiveWordDao;
	}

	@Override
	public PageBean<SensitiveWord> findPage(Integer type,String word,Integer status,Integer pageNum,Integer pageSize) {
		Map<String,Object> param=new HashMap<String,Object>();
		param.put("type", type);
		param.put("word", word);
		param.put("status", status);
		// PageHelper pages only the next query run on this thread, so this call must stay directly
		// before findList. pageNum comes first, so pageNum 2 with pageSize 10 covers rows 11 to
		// 20.
		PageHelper.startPage(pageNum,pageSize);
		List<SensitiveWord> list=super.getBaseDao().findList(param);
		PageBean<SensitiveWord> page1=new PageBean<SensitiveWord>(list);
	return page1;
		
	}

	@Override
	public List<SensitiveWord> findList(Integer type,String word,Integer status) {

		Map<String,Object> param=new HashMap<String,Object>();
		param.put("type", type);
		param.put("word", word);
		param.put("status", status);
		// Uses the same filter keys as findPage but no startPage, so every matching row comes
		// back.
		List<SensitiveWord> list=super.getBaseDao().findList(param);
		return list;
	}

	@Override
	public Result save(Integer type,String word,Long operatorId) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("添加成功");
		SensitiveWord entity=new SensitiveWord();
		entity.setType(type);
		entity.setWord(word);
		// A new word always starts at status 1; update is where a caller passes another status.
		entity.setStatus(1);
		Date currentTime=new Date();
		entity.setCreateTime(currentTime);
		entity.setUpdateTime(currentTime);
		entity.setCreateBy(operatorId);
		entity.setUpdateBy(operatorId);
		super.getBaseDao().save(entity);
		result.setModel(entity);
		return result;
	}

	@Override
	public Result update(Long id,Integer type,String word,Integer status,Long operatorId) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("修改成功");
		SensitiveWord entity=new SensitiveWord();
		entity.setId(id);
		entity.setType(type);
		entity.setWord(word);
		entity.setStatus(status);
		// Only the update time and operator are stamped; the creation fields are not set on this
		// entity.
		Date currentTime=new Date();
		entity.setUpdateTime(currentTime);
		entity.setUpdateBy(operatorId);
		super.getBaseDao().updateById(entity);
		result.setModel(entity);
		return result;
	}

}
