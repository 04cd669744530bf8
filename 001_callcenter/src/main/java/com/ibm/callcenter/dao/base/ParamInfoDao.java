package com.ibm.callcenter.dao.base;

import com.ibm.callcenter.model.ParamInfo;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;

import org.mybatis.spring.annotation.MapperScan;

/**
 * 参数表
 *
 */

@MapperScan
public interface ParamInfoDao extends BaseDao<ParamInfo, Integer>{

	/**
	 * 根据业务编号或得一个ParamInfo列表
	 * @param serviceId 业务编号
	 * @return ParamInfo 列表
	 */
	public List<ParamInfo> getListByServiceId(Integer serviceId);

	/**
	 * 根据节点编号或得一个ParamInfo列表
	 * @param nodeId 节点编号
	 * @return ParamInfo 列表
	 */
	public List<ParamInfo> getListByNodeId(Integer nodeId);

}
