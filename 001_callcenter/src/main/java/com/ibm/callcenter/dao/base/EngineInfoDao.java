package com.ibm.callcenter.dao.base;

import com.ibm.callcenter.model.EngineInfo;
import com.ibm.callcenter.util.base.BaseDao;

import org.mybatis.spring.annotation.MapperScan;

/**
 * 引擎表
 *
 */

@MapperScan
public interface EngineInfoDao extends BaseDao<EngineInfo, Integer>{

}
