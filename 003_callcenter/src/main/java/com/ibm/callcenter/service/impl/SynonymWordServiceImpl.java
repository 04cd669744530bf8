/*
 * Manages synonym words and keeps the word dictionary in step with them. findPage wraps each paged
 * row in a SynonymWordVo holding the words whose relWordId points at that row. save inserts the
 * synonym, then adds the word to the dictionary through DicService when no entry with that word
 * exists. Lookups and updates pass a filter map or a freshly built entity to SynonymWordDao, which
 * getBaseDao also returns to the inherited base operations.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.SynonymWordDao;
import com.ibm.callcenter.model.Dic;
import com.ibm.callcenter.model.SynonymWord;
import com.ibm.callcenter.model.vo.SynonymWordVo;
import com.ibm.callcenter.service.DicService;
import com.ibm.callcenter.service.SynonymWordService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 同义词
 */
@Service("SynonymWordService")
@Transactional
public class SynonymWordServiceImpl extends BaseServiceImpl<SynonymWord, Long> implements SynonymWordService{

	@Autowired
	private SynonymWordDao synonymWordDao;
	@Autowired
	private DicService dicService;
	@Override
	protected BaseDao<SynonymWord, Long> getBaseDao() {
		return synonymWordDao;
	}


	@Override
	public PageBean findPage(Integer type,String word,Long relWordId,Integer pageNum,Integer pageSize) {
		Map<String,Object> param=new HashMap<String,Object>();
		param.put("type", type);
		param.put("word", word);
		param.put("relWordId", relWordId);
		// Only the findList right after startPage is paged; the child lookups in the loop run
		// unpaged.
		PageHelper.startPage(pageNum,pageSize);
		List<SynonymWord> list=getBaseDao().findList(param);
		PageBean page1=new PageBean<SynonymWord>(list );
		
		List<SynonymWordVo>listVo = new ArrayList<SynonymWordVo>();
		for(SynonymWord synWord: list) {
			SynonymWordVo synWordVo = new SynonymWordVo(synWord);
			//获取关联同义词
			Map<String, Object> synParam = new HashMap<String,Object>();
			// Children are words whose relWordId equals this row's id, so a page of 10 rows issues
			// 10 extra queries.
			synParam.put("relWordId", synWordVo.getId());
			List<SynonymWord> synWordList = getBaseDao().findList(synParam);
			synWordVo.setSynonymWord(synWordList);
			listVo.add(synWordVo);
		}
		// The page was built from the paged query's list and now takes the view objects in its
		// place.
		page1.setList(listVo);
		return page1;
		
		
	}

	@Override
	public List<SynonymWord> findList(Integer type,String word,Long relWordId) {
		Map<String,Object> param=new HashMap<String,Object>();
		param.put("type", type);
		param.put("word", word);
		param.put("relWordId", relWordId);
		List<SynonymWord> list=getBaseDao().findList(param);
		return list;
	}

	@Override
	public Result save(Integer type,String word,Long relWordId,Long operatorId) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("添加成功");
		SynonymWord entity=new SynonymWord();
		entity.setType(type);
		entity.setWord(word);
		entity.setRelWordId(relWordId);
		Date currentTime=new Date();
		entity.setCreateTime(currentTime);
		entity.setUpdateTime(currentTime);
		entity.setCreateBy(operatorId);
		entity.setUpdateBy(operatorId);
		synonymWordDao.save(entity);
		result.setModel(entity);
		
		//同步到词库
		Map<String,Object> paramMap = new HashMap<String,Object>();
		// The dictionary step runs after the synonym insert within the same transactional method.
		// Under Spring's defaults, an unchecked exception here also rolls that insert back.
		paramMap.put("word", word);
		List<Dic> dicList = dicService.findByWord(paramMap);
		// Any existing entry that findByWord matches is left untouched. A new word is added with
		// frequency 3000, using the synonym's operator and timestamp.
		if(dicList.size()<1) {
			Dic dic = new Dic();
			dic.setWord(word);
			dic.setWordFreq(3000);
			dic.setCreateBy(operatorId);
			dic.setCreateTime(currentTime);
			dic.setUpdateBy(operatorId);
			dic.setUpdateTime(currentTime);
			dicService.save(dic);
		}
		
		return result;
	}

	@Override
	public Result update(Long id,Integer type,String word,Long relWordId,Long operatorId) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("修改成功");
		SynonymWord entity=new SynonymWord();
		entity.setId(id);
		entity.setType(type);
		entity.setWord(word);
		entity.setRelWordId(relWordId);
		Date currentTime=new Date();
		// update does not call DicService, so a changed word is not added to the dictionary.
		entity.setUpdateTime(currentTime);
		entity.setUpdateBy(operatorId);
		synonymWordDao.updateById(entity);
		result.setModel(entity);
		return result;
	}

}
