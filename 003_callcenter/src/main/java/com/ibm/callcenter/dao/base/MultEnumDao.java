/*
 * MyBatis data access built on BaseDao for MultLvlSysEnum and Long. It adds a lookup by ID, a
 * lookup from a parameter map, and an insert, and each of these may throw a checked Exception.
 */
package com.ibm.callcenter.dao.base;

import com.ibm.callcenter.model.MultLvlSysEnum;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.Map;

import org.mybatis.spring.annotation.MapperScan;

@MapperScan
public interface MultEnumDao extends BaseDao<MultLvlSysEnum, Long> {
    MultLvlSysEnum selectById(Long enumId) throws Exception;

    MultLvlSysEnum selectMultEnumByCode(Map<String,Object> map) throws Exception;

    void insert(MultLvlSysEnum multEnum) throws Exception;
}
