package com.ibm.callcenter.service.base;

import com.ibm.callcenter.model.ServiceInfo;
import com.ibm.callcenter.util.base.BaseService;

/**
 * 业务表
 *
 */
public interface ServiceInfoService extends BaseService<ServiceInfo, Integer>{

}
