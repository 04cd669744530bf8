/*
 * Data access built on BaseDao for SysRoleMenu and Long. Each added call takes a parameter map: a
 * query returning Long IDs, a delete, and a save that takes a raw Map.
 */
package com.ibm.callcenter.dao.base;

import com.ibm.callcenter.model.SysRoleMenu;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;
import java.util.Map;

import org.mybatis.spring.annotation.MapperScan;

@MapperScan
public interface SysRoleMenuDao extends BaseDao<SysRoleMenu, Long> {

	/**
	 * 获取指定角色的资源菜单ID
	 * @param params
	 * @return
	 */
	List<Long> getMenuIdsByRoleId(Map<String, Object> params);

	/**
	 * 删除角色下的资源
	 * @param params
	 */
	void deleteByRoleId(Map<String, Object> params);

	/**
	 * 角色绑定资源
	 * @param params
	 */
	void saveRoleMenuIds(Map params);
}
