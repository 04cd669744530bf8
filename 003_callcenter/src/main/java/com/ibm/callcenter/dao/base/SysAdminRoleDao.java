/*
 * Data access built on BaseDao for SysAdminRole and Long. It adds a map-filtered query that
 * returns Long IDs, a batch save that takes a list of records, and a delete by admin ID. Only
 * findIds declares DataAccessException.
 */
package com.ibm.callcenter.dao.base;

import com.ibm.callcenter.model.SysAdminRole;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;
import java.util.Map;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.dao.DataAccessException;

@MapperScan
public interface SysAdminRoleDao  extends BaseDao<SysAdminRole, Long> {
	/**
	 * 根据用户ID获取角色列表
	 * @param params
	 * @return
	 * @throws DataAccessException
	 */
	List<Long> findIds(Map<String, Object> params) throws DataAccessException;

	/**
	 * 批量保存用户角色
	 * @param list
	 */
	void saveIds(List<SysAdminRole> list);

	/**
	 * 通过用户ID删除对应角色
	 * @param adminId
	 */
	void deleteByAdminId(Long adminId);
}
