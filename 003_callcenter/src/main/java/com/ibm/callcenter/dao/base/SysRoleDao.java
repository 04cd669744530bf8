/*
 * Data access built on BaseDao for SysRole and Long, with nothing added.
 */
package com.ibm.callcenter.dao.base;

import com.ibm.callcenter.model.SysRole;
import com.ibm.callcenter.util.base.BaseDao;

import org.mybatis.spring.annotation.MapperScan;

@MapperScan
public interface SysRoleDao  extends BaseDao<SysRole, Long> {

}
