/*
 * Data access built on BaseDao for SysMenu and Long. It adds two list lookups: one by a list of
 * IDs and one by a parameter map.
 */
package com.ibm.callcenter.dao.base;

import com.ibm.callcenter.model.SysMenu;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;
import java.util.Map;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.dao.DataAccessException;

@MapperScan
public interface SysMenuDao extends BaseDao<SysMenu, Long> {
	/**
	 * 根据ids查询菜单列表
	 * @param ids
	 * @return
	 */
	List<SysMenu> getByIds(List<Long> ids) throws DataAccessException;

	/**
	 * Takes a raw Map, so the compiler does not check its key and value types.
	 */
	List<SysMenu> getByIdsAndParentId(Map params) throws DataAccessException;

}
