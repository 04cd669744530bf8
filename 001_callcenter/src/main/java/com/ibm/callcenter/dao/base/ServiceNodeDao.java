package com.ibm.callcenter.dao.base;

import com.ibm.callcenter.model.ServiceNode;
import com.ibm.callcenter.util.base.BaseDao;

import org.mybatis.spring.annotation.MapperScan;

/**
 * 业务节点关系表
 *
 */

@MapperScan
public interface ServiceNodeDao extends BaseDao<ServiceNode, Integer>{

}
