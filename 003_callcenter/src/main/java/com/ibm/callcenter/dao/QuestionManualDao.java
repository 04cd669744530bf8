package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.QuestionManual;
import com.ibm.callcenter.util.base.BaseDao;

import org.mybatis.spring.annotation.MapperScan;

/**
 * Data-access interface for QuestionManual rows keyed by Long, adding a lookup by question text
 * that declares Exception.
 */
@MapperScan
public interface QuestionManualDao extends BaseDao<QuestionManual, Long> {


	QuestionManual getByQuestion(String manualQuestion) throws Exception;
}
