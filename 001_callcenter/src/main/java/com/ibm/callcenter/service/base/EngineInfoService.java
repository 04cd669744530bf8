package com.ibm.callcenter.service.base;

import com.ibm.callcenter.model.EngineInfo;
import com.ibm.callcenter.util.base.BaseService;

/**
 * 引擎表
 *
 */
public interface EngineInfoService extends BaseService<EngineInfo, Integer>{

}
