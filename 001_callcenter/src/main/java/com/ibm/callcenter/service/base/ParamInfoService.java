package com.ibm.callcenter.service.base;

import com.ibm.callcenter.model.ParamInfo;
import com.ibm.callcenter.util.base.BaseService;

import java.util.List;

/**
 * 参数表
 *
 */
public interface ParamInfoService extends BaseService<ParamInfo, Integer>{

	/**
	 * 根据业务编号或得一个ParamInfo列表
	 * @param serviceId 业务编号
	 * @return ParamInfo 列表
	 */
	List<ParamInfo> getListByServiceId(Integer serviceId);

	/**
	 * 根据节点编号或得一个ParamInfo列表
	 * @param nodeId 节点编号
	 * @return ParamInfo 列表
	 */
	List<ParamInfo> getListByNodeId(Integer nodeId);
}
