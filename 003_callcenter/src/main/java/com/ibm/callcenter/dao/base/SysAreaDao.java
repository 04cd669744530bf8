/*
 * Data access built on BaseDao for SysArea and Long. It adds a list lookup by parent ID.
 */
package com.ibm.callcenter.dao.base;

import com.ibm.callcenter.model.SysArea;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;

import org.mybatis.spring.annotation.MapperScan;

@MapperScan
public interface SysAreaDao  extends BaseDao<SysArea, Long> {

	List<SysArea> getIdsByPid(Long parentId);
	
}
