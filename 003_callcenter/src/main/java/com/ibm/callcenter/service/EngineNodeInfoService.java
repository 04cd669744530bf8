/*
 * Service built on BaseService for EngineNodeInfo and Integer. It saves and updates nodes, reads a
 * root by engine ID, and reads a tree or detail by node ID. It also builds start, middle and end
 * nodes, edits a question, and deletes nodes.
 */
package com.ibm.callcenter.service;

import com.ibm.callcenter.model.EngineNodeInfo;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

import java.util.List;

public interface EngineNodeInfoService extends BaseService<EngineNodeInfo, Integer> {
	Result save(Integer engineId, Integer parentId, boolean isPassCode, String nodeName, boolean isRoot, Integer nodeSort, String nodeServiceUrl, String questionCode, String clickCode);

	/**
	 * save takes isPassCode and isRoot as boolean, but update takes them as Integer, so callers
	 * must convert between the two.
	 */
	Result update(Integer id, Integer nodeSort, Integer isPassCode, String nodeName, Integer isRoot, String questionCode, String nodeServiceUrl, String openFormName, Integer openFormType);

	Result getRoot(Integer engineId);

	Result getTreeById(Integer id);

	Result nodeDetail(Integer id);

	/**
	 * Takes a list of question codes. The other two create calls take an openFormName and a
	 * clickNodeId instead.
	 */
	Result createStartNode(String code, Integer engineInfoId, String task,List<String> questionCode,String clickCode,String remark,String nodeServiceUrl,Integer id) throws Exception;

	Result createNode(String code, Integer engineInfoId, String task,String openFormName,Integer clickNodeId) throws Exception;

	Result createEndNode(String code, Integer engineInfoId, String task,String openFormName,Integer clickNodeId) throws Exception;

	Result updateQuestion(Long qaId,String question);

	Result deleteNode(Integer id) throws Exception;

}
