/*
 * Read-only endpoints for parameter records, looked up by service id, by node id or all at once.
 * Each handler forwards to ParamInfoService unchanged.
 */
package com.ibm.callcenter.controller.base;

import com.ibm.callcenter.model.ParamInfo;
import com.ibm.callcenter.service.base.ParamInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/param")
public class ParamInfoController {

	@Autowired
	private ParamInfoService paramInfoService;
	
	/**
	 * 根据服务id获取参数列表
	 * @param serviceid
	 * @return
	 */
	@RequestMapping("/listByServiceId/{serviceid}")
	public List<ParamInfo> getParamListByServiceId(@PathVariable int serviceid) {
		// The path variable binds as an int, so a non-numeric id is rejected during binding and
		// never reaches the service.
		return paramInfoService.getListByServiceId(serviceid);
	}
	
	/**
	 * 根据节点id获取参数列表
	 * @param nodeId
	 * @return
	 */
	@RequestMapping("/listByNodeId/{nodeId}")
	public List<ParamInfo> getParamListByNodeId(@PathVariable int nodeId) {
		return paramInfoService.getListByNodeId(nodeId);
	}
	
	/**
	 * 获取所有参数
	 * @return
	 */
	@RequestMapping("/getall")
	public List<ParamInfo> getAll() {
		// Returns the unfiltered list of every parameter exactly as the service supplies it.
		return paramInfoService.findAll();
	}
}
