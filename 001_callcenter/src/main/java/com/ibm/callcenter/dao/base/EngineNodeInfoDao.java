package com.ibm.callcenter.dao.base;

import com.ibm.callcenter.dto.IdAndKey;
import com.ibm.callcenter.model.EngineNodeInfo;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;

import org.mybatis.spring.annotation.MapperScan;

/**
 * 引擎节点关系表
 *
 */

@MapperScan
public interface EngineNodeInfoDao extends BaseDao<EngineNodeInfo, Integer>{

	/**
	 * 根据EngineId获取一个 EngineNodeInfo 列表，并且按照nodeSort升序排列
	 * @param engineId 引擎id
	 * @return EngineNodeInfo 列表
	 */
	public List<EngineNodeInfo> getListByEngineId(Integer engineId);

	/**
	 * 根据 EngineId 获取一个 EngineNodeInfo
	 * @param engineId 引擎id
	 * @return EngineNodeInfo
	 */
	public EngineNodeInfo getByEngineId(Integer engineId);

	/**
     * 根据Id获取一个 EngineNodeInfo 列表，此方法用于获取一个节点的后续节点
     * @param nodeId 节点id
     * @return EngineNodeInfo 列表
     */
    public List<EngineNodeInfo> getNextById(Integer nodeId);

    /**
     * Returns one IdAndKey row per entry, while the matching EngineNodeInfoService method is
     * declared as a map from node id to a String array.
     */
    public List<IdAndKey> getIdAndKey();

}
