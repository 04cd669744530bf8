/*
 * Data access built on BaseDao for SysEnum and Long. It declares an insert that may throw a
 * checked Exception.
 */
package com.ibm.callcenter.dao.base;

import com.ibm.callcenter.model.SysEnum;
import com.ibm.callcenter.util.base.BaseDao;

import org.mybatis.spring.annotation.MapperScan;

@MapperScan
public interface SysEnumDao extends BaseDao<SysEnum, Long> {

    void insert(SysEnum sysEnum) throws Exception;
}
