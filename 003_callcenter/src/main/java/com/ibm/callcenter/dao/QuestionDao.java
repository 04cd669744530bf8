package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.Question;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;
import java.util.Map;

import org.mybatis.spring.annotation.MapperScan;

/**
 * Data-access interface for Question rows keyed by Long, adding a single-question lookup and a
 * list query. Both declare the checked Exception, so callers must catch or rethrow it.
 */
@MapperScan
public interface QuestionDao extends BaseDao<Question, Long> {

    Question getByQuestion(Map<String, Object> map) throws Exception;

    List<Question> findListAll(Map<String, Object> map) throws Exception;

}
