package com.ibm.callcenter.dao.base;

import com.ibm.callcenter.model.SelectList;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;

import org.mybatis.spring.annotation.MapperScan;

/**
 * selectList表
 *
 */

@MapperScan
public interface SelectListDao extends BaseDao<SelectList, Integer>{

	/**
	 * 根据nodeId获取SelectList
	 *
	 * @param nodeId
	 * @return
	 */
	public List<SelectList> getByNodeId(int nodeId);

}
