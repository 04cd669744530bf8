package com.ibm.callcenter.service.base;

import com.ibm.callcenter.model.EngineNodeInfo;
import com.ibm.callcenter.util.base.BaseService;

import java.util.List;
import java.util.Map;

/**
 * 引擎节点关系表
 *
 */
public interface EngineNodeInfoService extends BaseService<EngineNodeInfo, Integer>{
	/**
	 * 根据EngineId获取一个 EngineNodeInfo 列表，并且按照nodeSort升序排列
	 * @param engineId 引擎id
	 * @return EngineNodeInfo 列表
	 */
	List<EngineNodeInfo> getListByEngineId(Integer engineId);

	/**
	 * 根据 EngineId 获取一个 EngineNodeInfo
	 * @param engineId 引擎id
	 * @return EngineNodeInfo
	 */
	EngineNodeInfo getByEngineId(Integer engineId);

	 /**
     * 根据Id获取一个 EngineNodeInfo 列表，此方法用于获取一个节点的后续节点
     * @param nodeId 节点id
     * @return EngineNodeInfo 列表
     */
	List<EngineNodeInfo> getNextById(Integer nodeId);


	/**
	 * 获取节点id与关键字的map
	 *
	 * @return
	 */
	Map<Integer, String[]> getIdAndKey();
}
