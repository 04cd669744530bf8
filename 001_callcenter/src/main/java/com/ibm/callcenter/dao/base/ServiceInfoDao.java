package com.ibm.callcenter.dao.base;

import com.ibm.callcenter.model.ServiceInfo;
import com.ibm.callcenter.util.base.BaseDao;

import org.mybatis.spring.annotation.MapperScan;

/**
 * 业务表
 *
 */

@MapperScan
public interface ServiceInfoDao extends BaseDao<ServiceInfo, Integer>{

}
