/*
 * Stores and pages question-and-answer manual entries through the injected DAO, as a Spring
 * service bean. findPage packs the filters and sort settings into a map, starts PageHelper paging
 * and wraps the DAO's list in a PageBean. save creates an entry when no id is given and updates
 * one otherwise, and it returns the entity that was built.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.QuestionManualDao;
import com.ibm.callcenter.model.QuestionManual;
import com.ibm.callcenter.service.QuestionManualService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("questionManualService")
public class QuestionManualServiceImpl extends BaseServiceImpl<QuestionManual,Long> implements QuestionManualService {
	private Logger logger = LoggerFactory.getLogger(QuestionManualServiceImpl.class);
	@Autowired
	private QuestionManualDao questionManualDao;

	@Override
	protected BaseDao<QuestionManual, Long> getBaseDao() {
		return questionManualDao;
	}

	@Override
	public PageBean<QuestionManual> findPage(String question, String answer, String keyword, String source,
			Integer pageSize, Integer pageNum, String sort, String order) throws Exception {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("question", question);
		param.put("answer", answer);
		param.put("keyword", keyword);
		param.put("source", source);
		param.put("sort", sort);
		param.put("order", order);
		// Must come right before findList, because PageHelper pages the next query on this thread;
		// another query placed in between would be paged instead.
		PageHelper.startPage(pageNum, pageSize);
		// 获取集合
		List<QuestionManual> resultList = questionManualDao.findList(param);
		// 设置分页
		PageBean<QuestionManual> page = new PageBean<QuestionManual>(resultList);
		return page;
	}

	@Override
	public QuestionManual save(Long qid, String question, String answer, String filePath) throws Exception {
		QuestionManual ques = null;
		// Example: qid 5 takes the update path, where filePath is dropped; a null qid adds a new
		// entry that keeps the file path.
		if (qid != null) {
			ques = update(qid, question, answer);
		} else {
			ques = add(question, answer, filePath);
		}
		return ques;
	}

	private QuestionManual add(String question, String answer, String filePath) throws Exception {
		QuestionManual ques = new QuestionManual();
		ques.setQuestion(question);
		ques.setAnswer(answer);
		ques.setFilePath(filePath);
		questionManualDao.save(ques);
		return ques;
	}

	private QuestionManual update(Long qid, String question, String answer) throws Exception {
		// Only qid, question and answer are set on this new object; filePath is not passed in.
		QuestionManual ques = new QuestionManual();
		ques.setQid(qid);
		ques.setAnswer(answer);
		ques.setQuestion(question);
		questionManualDao.updateById(ques);
		return ques;
	}

}
