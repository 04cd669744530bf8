/*
 * Handles emotional-word queries and writes over EmotionalWordsDao, which is also returned as the
 * base DAO for inherited operations. Queries filter by type, word and status; findPage pages the
 * next query with PageHelper and wraps the rows in a PageBean. save creates a word with status 1
 * and full audit fields. update takes its status from the argument and sets only the update audit
 * fields. Both return the entity in a Result marked Status.TRUE.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.EmotionalWordsDao;
import com.ibm.callcenter.model.EmotionalWords;
import com.ibm.callcenter.service.EmotionalWordsService;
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

@Service("EmotionalWordsService")
@Transactional
public class EmotionalWordsServiceImpl extends BaseServiceImpl<EmotionalWords, Long> implements EmotionalWordsService {

	@Autowired
	private EmotionalWordsDao emotionalWordsDao;

	@Override
	protected BaseDao<EmotionalWords, Long> getBaseDao() {
		return emotionalWordsDao;
	}

	@Override
	public PageBean<EmotionalWords> findPage(Integer type,String word,Integer status,Integer pageNum, Integer pageSize) {
		Map<String, Object> param = new HashMap<>();
		param.put("type", type);
		param.put("word", word);
		param.put("status", status);
		// startPage binds to the next query only, so nothing may run between it and findList.
		PageHelper.startPage(pageNum, pageSize);
		List<EmotionalWords> list = this.getBaseDao().findList(param);

		PageBean<EmotionalWords> page = new PageBean<>(list);
		
		return page;
	}

	@Override
	public List<EmotionalWords> findList(Integer type,String word,Integer status) {
		Map<String, Object> param = new HashMap<>();
		param.put("type", type);
		param.put("word", word);
		param.put("status", status);
		List<EmotionalWords> list = this.getBaseDao().findList(param);

		return list;
	}

	@Override
	public Result save(Integer type, String word, Long operatorId) {
		Result result = new Result<>();
		result.setResult(Status.TRUE);
		result.setMessage("添加成功");

		EmotionalWords entity = new EmotionalWords();
		entity.setType(type);
		entity.setWord(word);
		// New words always start at status 1; update is the only method here that can change it.
		entity.setStatus(1);

		Date currentTime = new Date();
		entity.setCreateTime(currentTime);
		entity.setUpdateTime(currentTime);
		entity.setCreateBy(operatorId);
		entity.setUpdateBy(operatorId);

		emotionalWordsDao.save(entity);
		result.setModel(entity);

		return result;
	}

	@Override
	public Result update(Long id, Integer type, String word,Integer status, Long operatorId) {
		Result result = new Result<>();
		result.setResult(Status.TRUE);
		result.setMessage("修改成功");

		// Unlike save, update takes status from the caller, while createTime and createBy are left
		// null on this entity.
		EmotionalWords entity = new EmotionalWords();
		entity.setId(id);
		entity.setType(type);
		entity.setWord(word);
		entity.setStatus(status);

		Date currentTime = new Date();
		entity.setUpdateTime(currentTime);
		entity.setUpdateBy(operatorId);

		emotionalWordsDao.updateById(entity);
		result.setModel(entity);

		return result;
	}

}
