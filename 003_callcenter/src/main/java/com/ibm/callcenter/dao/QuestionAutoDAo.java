package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.QuestionAuto;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;

import org.mybatis.spring.annotation.MapperScan;

/**
 * Data-access interface for QuestionAuto rows keyed by Long, adding a batch fetch for a list of
 * ids.
 */
@MapperScan
public interface QuestionAutoDAo extends BaseDao<QuestionAuto, Long> {

	List<QuestionAuto> getByIds(List<Long> ids);
}
