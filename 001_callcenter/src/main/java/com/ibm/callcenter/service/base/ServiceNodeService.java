package com.ibm.callcenter.service.base;

import com.ibm.callcenter.model.ServiceNode;
import com.ibm.callcenter.util.base.BaseService;

/**
 * 业务节点关系表
 *
 */
public interface ServiceNodeService extends BaseService<ServiceNode, Integer>{

}
