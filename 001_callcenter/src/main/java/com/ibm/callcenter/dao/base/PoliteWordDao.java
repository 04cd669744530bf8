/*
 * MyBatis-scanned data-access interface whose own method fetches PoliteWord entries by an integer
 * type code; its other operations come from BaseDao.
 */
package com.ibm.callcenter.dao.base;

import com.ibm.callcenter.model.ParamInfo;
import com.ibm.callcenter.model.PoliteWord;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;

import org.mybatis.spring.annotation.MapperScan;

@MapperScan
public interface PoliteWordDao extends BaseDao<ParamInfo, Integer>{

	/**
	 * 根据类型获取问候语
	 * @param type 问候语类型
	 * @return PoliteWord 列表
	 */
	public List<PoliteWord> findByType(Integer type);

}
