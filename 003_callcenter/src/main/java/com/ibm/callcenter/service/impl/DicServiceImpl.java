/*
 * Provides dictionary-word queries and writes over DicDao, which doubles as the base DAO for
 * inherited operations. Queries filter on word and wordClass; findPage pages the next query
 * through PageHelper and wraps the rows in a PageBean. save and update copy the word, frequency
 * and class into a new entity, stamp the operator and time, and return it inside a Result marked
 * Status.TRUE. findByWord passes its map straight to the DAO.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.DicDao;
import com.ibm.callcenter.model.Dic;
import com.ibm.callcenter.service.DicService;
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

@Service("DicService")
@Transactional
public class DicServiceImpl extends BaseServiceImpl<Dic, Long> implements DicService {

	@Autowired
	private DicDao dicDao;

	@Override
	protected BaseDao<Dic, Long> getBaseDao() {
		return dicDao;
	}

	@Override
	public PageBean<Dic> findPage(String word,String wordClass,Integer pageNum, Integer pageSize) {
		Map<String, Object> param = new HashMap<>();
		param.put("word", word);
		param.put("wordClass", wordClass);
		// PageHelper pages only the next query on this thread, so this call has to come right
		// before findList.
		PageHelper.startPage(pageNum, pageSize);
		List<Dic> list = this.getBaseDao().findList(param);

		PageBean<Dic> page = new PageBean<>(list);
		
		return page;
	}

	@Override
	public List<Dic> findList(String word,String wordClass) {
		Map<String, Object> param = new HashMap<>();
		param.put("word", word);
		param.put("wordClass", wordClass);
		List<Dic> list = this.getBaseDao().findList(param);

		return list;
	}

	@Override
	public Result save(String word, Integer wordFreq, String wordClass, Long operatorId) {
		Result result = new Result<>();
		result.setResult(Status.TRUE);
		result.setMessage("添加成功");

		Dic entity = new Dic();
		entity.setWord(word);
		entity.setWordFreq(wordFreq);
		entity.setWordClass(wordClass);

		// A single timestamp is used for both the create and update times of a new word.
		Date currentTime = new Date();
		entity.setCreateTime(currentTime);
		entity.setUpdateTime(currentTime);
		entity.setCreateBy(operatorId);
		entity.setUpdateBy(operatorId);

		dicDao.save(entity);
		result.setModel(entity);

		return result;
	}

	@Override
	public Result update(Long id, String word, Integer wordFreq, String wordClass, Long operatorId) {
		Result result = new Result<>();
		result.setResult(Status.TRUE);
		result.setMessage("修改成功");

		// Only the id, the word fields and the update audit fields are set; createTime and
		// createBy stay null on the entity handed to updateById.
		Dic entity = new Dic();
		entity.setId(id);
		entity.setWord(word);
		entity.setWordFreq(wordFreq);
		entity.setWordClass(wordClass);

		Date currentTime = new Date();
		entity.setUpdateTime(currentTime);
		entity.setUpdateBy(operatorId);

		dicDao.updateById(entity);
		result.setModel(entity);

		return result;
	}

	@Override
	public List<Dic> findByWord(Map<String, Object> map) {
		List<Dic> list = dicDao.findByWord(map);
		return list;
	}
}
