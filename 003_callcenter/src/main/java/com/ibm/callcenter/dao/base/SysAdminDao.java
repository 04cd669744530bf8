/*
 * Data access built on BaseDao for SysAdmin and Long. It adds one list query that is filtered by a
 * parameter map.
 */
package com.ibm.callcenter.dao.base;

import com.ibm.callcenter.model.SysAdmin;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;
import java.util.Map;

import org.mybatis.spring.annotation.MapperScan;

@MapperScan
public interface SysAdminDao extends BaseDao<SysAdmin, Long> {
    List<SysAdmin> findListPwd(Map<String, Object> params);
}
