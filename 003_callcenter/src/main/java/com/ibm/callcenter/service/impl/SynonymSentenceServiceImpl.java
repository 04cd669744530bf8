/*
 * Manages synonym sentences tied to standard questions: paged and unpaged lookups, inserts and
 * updates stamped with the operator, and a paged lookup by question id. findPage turns each row
 * into a SynonymSentenceVo. Each view holds the text of the row's standard question, read through
 * QuestionDao, and the sentences whose relSentenceId points at that row. The other methods pass a
 * filter map or a freshly built entity to SynonymSentenceDao, which getBaseDao also hands to the
 * inherited base operations.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.QuestionDao;
import com.ibm.callcenter.dao.SynonymSentenceDao;
import com.ibm.callcenter.model.Question;
import com.ibm.callcenter.model.SynonymSentence;
import com.ibm.callcenter.model.vo.SynonymSentenceVo;
import com.ibm.callcenter.service.SynonymSentenceService;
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
 * 同义句
 */
@Service("SynonymSentenceService")
@Transactional
public class SynonymSentenceServiceImpl extends BaseServiceImpl<SynonymSentence, Long> implements SynonymSentenceService{

	@Autowired
	private SynonymSentenceDao synonymSentenceDao;
	@Autowired
	private QuestionDao questionDao;
	@Override
	protected BaseDao<SynonymSentence, Long> getBaseDao() {
		return this.synonymSentenceDao;
	}
	@Override
	public PageBean<SynonymSentence> findPage(Integer type,String sentence,Long relSentenceId,Integer pageNum,Integer pageSize) {
		Map<String,Object> param=new HashMap<String,Object>();
		param.put("type", type);
		param.put("sentence", sentence);
		param.put("relSentenceId", relSentenceId);
		// PageHelper applies only to the first query after it, so it pages this findList and not
		// the per-row lookups in the loop below.
		PageHelper.startPage(pageNum,pageSize);
		List<SynonymSentence> list=getBaseDao().findList(param);
		// Built from the list the paged query returned; that list is swapped for the view objects
		// at the end.
		PageBean page1=new PageBean<SynonymSentence>(list );
		
		List<SynonymSentenceVo>listVo = new ArrayList<SynonymSentenceVo>();
		// Each row costs two extra queries, so a page of 10 rows runs 1 paged query plus 20
		// lookups.
		for(SynonymSentence synSentence: list) {
			SynonymSentenceVo synSentenceVo = new SynonymSentenceVo(synSentence);
			//获取标准问题
			Question ques = questionDao.getById(Long.valueOf(synSentence.getQid()));
			
				// A qid that matches no question gives an empty question text rather than null.
				if(ques != null) {
				synSentenceVo.setQuestion(ques.getQuestion());
				}else {
					synSentenceVo.setQuestion("");
				}
			
			//获取关联同义句
			Map<String, Object> synParam = new HashMap<String,Object>();
			// Children are the sentences whose relSentenceId equals this row's id, fetched
			// unpaged.
			synParam.put("relSentenceId", synSentenceVo.getId());
			List<SynonymSentence> synSentenceList = synonymSentenceDao.findList(synParam);
			synSentenceVo.setSynonymSentence(synSentenceList);
			
			listVo.add(synSentenceVo);
		}
		page1.setList(listVo);
		return page1;
	}
	
	@Override
	public List<SynonymSentence> findList(Integer type,String sentence,Long relSentenceId) {
		Map<String,Object> param=new HashMap<String,Object>();
		param.put("type", type);
		param.put("sentence", sentence);
		param.put("relSentenceId", relSentenceId);
		List<SynonymSentence> list=getBaseDao().findList(param);
		return list;
	}

	/**
	 * Stores relSentenceId, qid and flag as given. The creation and update fields get the same
	 * moment and operator.
	 */
	@Override
	public Result save(Integer type,String sentence,Long relSentenceId,Integer qid, Integer flag,Long operatorId) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("添加成功");
		SynonymSentence entity=new SynonymSentence();
		entity.setType(type);
		entity.setSentence(sentence);
		entity.setRelSentenceId(relSentenceId);
		entity.setQid(qid);
		entity.setFlag(flag);
		Date currentTime=new Date();
		entity.setCreateTime(currentTime);
		entity.setUpdateTime(currentTime);
		entity.setCreateBy(operatorId);
		entity.setUpdateBy(operatorId);
		synonymSentenceDao.save(entity);
		
		result.setModel(entity);
		return result;
	}

	@Override
	public Result update(Long id,Integer type,String sentence,Long relSentenceId,Integer qid, Integer flag,Long operatorId) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("修改成功");
		SynonymSentence entity=new SynonymSentence();
		entity.setId(id);
		entity.setType(type);
		entity.setSentence(sentence);
		entity.setRelSentenceId(relSentenceId);
		entity.setQid(qid);
		entity.setFlag(flag);
		// Only updateTime and updateBy are stamped; the creation fields are not set on this
		// entity.
		Date currentTime=new Date();
		entity.setUpdateTime(currentTime);
		entity.setUpdateBy(operatorId);
		synonymSentenceDao.updateById(entity);
		result.setModel(entity);
		return result;
	}
	@Override
	public PageBean getSynByQuestionId(Integer id,Integer pageNum,Integer pageSize) {
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("qid", id);
		
		// Pages findListByQuestionId, which receives the question id under the qid key.
		PageHelper.startPage(pageNum,pageSize);
		List<SynonymSentence> list =synonymSentenceDao.findListByQuestionId(param);
		PageBean  page1=new PageBean<SynonymSentence>(list );
		page1.setList(list);
		return page1;
	}

}
