/*
 * Read-only HTTP endpoints over engine nodes: look up the first node of an engine, all of an
 * engine's nodes, every node, one node, a node's successors, or an id-to-key map. Each handler
 * passes its path value unchanged to EngineNodeInfoService and returns the result for Spring to
 * serialize.
 */
package com.ibm.callcenter.controller.base;

import com.ibm.callcenter.model.EngineNodeInfo;
import com.ibm.callcenter.service.base.EngineNodeInfoService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The mappings below name no HTTP method, so each path answers any verb.
 */
@RestController
@RequestMapping("/enginenode")
public class EngineNodeInfoController {

	@Autowired
	private EngineNodeInfoService engineNodeInfoService;
	
	/**
	 * 根据引擎id获取第一个节点数据
	 * @param engineid
	 * @return
	 */
	@RequestMapping("/first/{engineid}")
	public EngineNodeInfo getByEngineId(@PathVariable int engineid) {
		// The {engineid} segment must parse as an int; a non-numeric value fails binding before
		// the service is reached.
		return engineNodeInfoService.getByEngineId(engineid);
	}
	
	/**
	 * 根据引擎id获取节点列表
	 * @param engineid
	 * @return
	 */
	@RequestMapping("/listbyid/{engineid}")
	public List<EngineNodeInfo> getListByEngineId(@PathVariable int engineid) {
		return engineNodeInfoService.getListByEngineId(engineid);
	}
	
	/**
	 * 获取所有的nodes
	 * @return
	 */
	@RequestMapping("/getall")
	public List<EngineNodeInfo> getAll() {
		return engineNodeInfoService.findAll();
	}
	
	/**
	 * 根据节点id获取节点当前节点信息
	 * @param id
	 * @return
	 */
	@RequestMapping("/current/{id}")
	public EngineNodeInfo getById(@PathVariable int id) {
		return engineNodeInfoService.getById(id);
	}
	
	/**
	 * 根据当前节点获取下一节点
	 * @param id
	 * @return
	 */
	@RequestMapping("/next/{id}")
	public List<EngineNodeInfo> getNextById(@PathVariable int id) {
		// The return type is a list, so callers must handle several next nodes or none.
		return engineNodeInfoService.getNextById(id);
	}
	
	/**
	 * 获取每个node的id和key值
	 * @return
	 */
	@RequestMapping("/idandkey")
	public Map<Integer,String[]> getIdAndKey() {
		// The map is keyed by node id with a String array per node, as built by the service.
		return engineNodeInfoService.getIdAndKey();
	}
}
