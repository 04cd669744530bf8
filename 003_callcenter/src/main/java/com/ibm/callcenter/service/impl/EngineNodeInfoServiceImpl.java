/*
 * Builds and edits a tree of flow nodes in which each node belongs to an engine record and links
 * to its parent through preNodeId, with 0 or null marking a root. createStartNode and
 * createEndNode first create an engine through EngineInfoService and then a root node in it;
 * createNode adds a child under an existing node, in the parent's engine. getTreeById loads a
 * subtree by repeated child lookups, and nodeDetail joins a node with its linked question and
 * synonym sentences. deleteNode removes only childless nodes, and also drops the engine for a root
 * and the questions flagged with the node's id.
 */
package com.ibm.callcenter.service.impl;

import com.ibm.callcenter.dao.EngineNodeInfoDao;
import com.ibm.callcenter.dao.QuestionDao;
import com.ibm.callcenter.model.EngineInfo;
import com.ibm.callcenter.model.EngineNodeInfo;
import com.ibm.callcenter.model.Question;
import com.ibm.callcenter.model.SynonymSentence;
import com.ibm.callcenter.service.EngineInfoService;
import com.ibm.callcenter.service.EngineNodeInfoService;
import com.ibm.callcenter.service.QuestionService;
import com.ibm.callcenter.service.SynonymSentenceService;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("EngineNodeInfoService")
public class EngineNodeInfoServiceImpl extends BaseServiceImpl<EngineNodeInfo, Integer> implements EngineNodeInfoService {

	@Autowired
	private EngineNodeInfoDao engineNodeInfoDao;

	@Autowired
	private SynonymSentenceService synonymSentenceService;

	@Autowired
	private EngineInfoService engineInfoService;

	@Autowired
	private QuestionService questionService;

	@Autowired
	private QuestionDao questionDao;

	@Override
	protected BaseDao<EngineNodeInfo, Integer> getBaseDao() {
		return engineNodeInfoDao;
	}

	@Override
	public Result save(Integer engineId, Integer preNodeId, boolean isEnd, String content, boolean isStart,Integer nodeType,String keyWord,String nodeName,String nextHint) {
		Result result = new Result<>();
		result.setResult(Status.TRUE);
		result.setMessage("success");

		EngineNodeInfo entity = new EngineNodeInfo();
		entity.setEngineid(engineId);
		entity.setPrenodeid(preNodeId);
		entity.setIsend(isEnd);
		entity.setContent(content);
		entity.setIsstart(isStart);
		entity.setNodetype(nodeType);
		entity.setKeyword(keyWord);
		entity.setNodename(nodeName);
		entity.setNexthint(nextHint);
		this.getBaseDao().save(entity);
		result.setModel(entity);

		return result;
	}

	@Override
	public Result update(Integer id, Integer engineId, Integer preNodeId, String content, Integer nodeType,String keyWord,String nodeName,String nextHint,Integer type) {
		Result result = new Result<>();
		result.setResult(Status.TRUE);
		result.setMessage("success");

		boolean start = false;
		boolean end = false;

		// The type code maps to flags: 0 marks a start node, 2 an end node, and any other value,
		// such as 1, leaves both false; the three create methods use the same mapping.
		if (type == 0) {
			 start = true;
		}

		if (type == 2) {
			end = true;
		}

		EngineNodeInfo entity = new EngineNodeInfo();
		entity.setId(id);
		entity.setEngineid(engineId);
		entity.setPrenodeid(preNodeId);
		entity.setContent(content);
		entity.setNodetype(nodeType);
		entity.setKeyword(keyWord);
		entity.setNodename(nodeName);
		entity.setNexthint(nextHint);
		entity.setIsstart(start);
		entity.setIsend(end);

		this.getBaseDao().updateById(entity);
		result.setModel(entity);

		return result;
	}

	@Override
	public Result getRoot(Integer id) {
		Result result = new Result<>();
		result.setResult(Status.TRUE);
		result.setMessage("success");

		EngineNodeInfo entity = this.getBaseDao().getById(id);
		result.setModel(entity);
		return result;
	}

	@Override
	public Result getTreeById(Integer id) {
		Result result = new Result<>();
		result.setResult(Status.TRUE);
		result.setMessage("success");

		List<EngineNodeInfo> list = new ArrayList<>();
		// The requested node is wrapped in a one-element list so getListByid can fill in its
		// descendants; the returned list holds only that node.
		list.add(this.getBaseDao().getById(id));

		List<EngineNodeInfo> resultList = getListByid(list);

		result.setModel(resultList);
		return result;
	}

	@Override
	public Result nodeDetail(Integer id) {
		Result result = new Result<>();
		result.setResult(Status.TRUE);
		result.setMessage("success");

		Map<String, Object> map = new HashMap<>();
		map.put("id",id);
		// findListMap returns one map for the node, which may carry a qid column naming its linked
		// question.
		Map resultMap = engineNodeInfoDao.findListMap(map);
		Integer qid = (Integer) resultMap.get("qid");
		List<SynonymSentence> resList = new ArrayList<>();
		if (qid != null) {
			Map<String, Object> param = new HashMap<>();
			param.put("qid", qid);
			List<SynonymSentence> synonymSentences = synonymSentenceService.findList(param);
			// Only the first synonym sentence for the question is used: its id becomes
			// relSentenceId for a second lookup, and the rows of that lookup form synList.
			if(synonymSentences.size()!=0){
				Map<String,Object> synParam = new HashMap<>();
				synParam.put("relSentenceId",synonymSentences.get(0).getId());
				List<SynonymSentence> list = synonymSentenceService.findList(synParam);
				resList.addAll(list);
			}
			Question question = questionService.getById(qid.longValue());
			resultMap.put("question", question);
		}
		// synList is always added, as an empty list when there is no qid or no synonym sentence.
		resultMap.put("synList", resList);

		result.setModel(resultMap);
		return result;
	}

	@Override
	public Result createStartNode(String nodeName, Integer type, String question, List<String> synQuesiton, String answer,String content,String nextHint,Integer questionCategory) throws Exception {
		// A new engine named after the node is created first, with a null remark and type 1, so
		// that the root node can take its id.
		Result result = engineInfoService.save(nodeName,null,1);

		EngineInfo engineInfo = (EngineInfo) result.getModel();

		boolean start = false;
		boolean end = false;

		if (type == 0) {
			start = true;
		}

		if (type == 2) {
			end = true;
		}

		// The root node gets preNodeId 0, nodeType 1 and no keyword; the returned Result, which
		// holds this node, is what the caller receives.
		result = save(engineInfo.getId(), 0, end,content,start,1,null,nodeName, nextHint);

		EngineNodeInfo entity = (EngineNodeInfo) result.getModel();

		// Relies on save having put the generated id on the entity. The question text is passed
		// twice, together with the synonyms and category, and tied to the node id as a long.
		questionService.saveQuestionAndSynQuestion(question,question,synQuesiton,questionCategory,null,entity.getId().longValue(),null,null);

		return result;
	}

	@Override
	public Result createNode(String nodeName, Integer type, String content,String nextHint, Integer parentId)
			throws Exception {

		// The parent supplies the engine id, so the new node joins the parent's engine.
		EngineNodeInfo engineNodeInfo = engineNodeInfoDao.getById(parentId);

		Result result = new Result<>();
		result.setMessage("success");
		result.setResult(Status.TRUE);

		boolean start = false;

		boolean end = false;

		if (type == 0) {
			start = true;
		}

		if (type == 2) {
			end = true;
		}

		// The saved node is not put in the returned Result, which carries only the success flag
		// and message.
		save(engineNodeInfo.getEngineid(), parentId, end,content,start,1,null,nodeName,nextHint);

		return result;
	}

	@Override
	public Result createEndNode(String nodeName, Integer type, String content,String nextHint,Integer parentId)
			throws Exception {
		Result result = engineInfoService.save(nodeName,null,1);

		EngineInfo engineInfo = (EngineInfo) result.getModel();

		boolean start = false;

		boolean end = false;

		if (type == 0) {
			start = true;
		}

		if (type == 2) {
			end = true;
		}

		// Unlike createStartNode, this node gets a null preNodeId, and the returned Result holds
		// the engine rather than the node.
		save(engineInfo.getId(), null, end,content,start,1,null,nodeName,nextHint);

		return result;
	}

	@Override
	public Result updateQuestion(Long id,String question){
		Result res = new Result<>();

		Map<String,Object> map = new HashMap<>();
		map.put("guideFlag",id);

		return res;
	}

	@Override
	public Result deleteNode(Integer id) throws Exception {
		Result result = new Result<>();
		result.setResult(Status.TRUE);
		result.setMessage("删除成功");

		EngineNodeInfo engineNodeInfo = engineNodeInfoDao.getById(id);

		// A node may be removed only when it has no children. Removing a root node (parent id 0,
		// or none for a node made by createEndNode) also removes its engine.
		if(engineNodeInfo.getPrenodeid()==null || engineNodeInfo.getPrenodeid()==0){
			Map<String,Object> map = new HashMap<>();
			map.put("preNodeId",engineNodeInfo.getId());
			List<EngineNodeInfo> engineNodeInfos = engineNodeInfoDao.findList(map);

			if(engineNodeInfos.size()!=0){
				result.setResult(Status.FALSE);
				result.setMessage("请先删除其子节点");
				return result;
			}

			engineNodeInfoDao.deleteById(id);

			engineInfoService.deleteById(engineNodeInfo.getEngineid());

		}else{
			Map<String,Object> map = new HashMap<>();
			map.put("preNodeId",engineNodeInfo.getId());
			if(engineNodeInfoDao.findList(map).size()!=0){
				result.setResult(Status.FALSE);
				result.setMessage("请先删除其子节点");
				return result;
			}
			engineNodeInfoDao.deleteById(id);
		}

		// Reached only after a delete; every question whose guideFlag equals the node id is
		// removed one by one through the question service.
		Map<String,Object> map = new HashMap<>();
		map.put("guideFlag",engineNodeInfo.getId());
		List<Question> questions = questionDao.findListAll(map);
		questions.stream()
				.forEach(v->questionService.delete(v.getQid()));

		return result;
	}

	// Recursively attaches each node's children as its child list
	public List<EngineNodeInfo> getListByid(List<EngineNodeInfo> treeList){

		// Each node costs one findList query for its children, and recursion stops at nodes with
		// none, which keep their child list unset. The links must form a tree, because a cycle
		// would never reach a childless node.
		treeList.stream()
				.forEach(v->{
					Map<String,Object> map = new HashMap<>();
					map.put("preNodeId",v.getId());
					List<EngineNodeInfo> list = this.getBaseDao().findList(map);
					if(list.size()==0){
						return;
					}
					getListByid(list);
					v.setChildList(list);
				});

		return treeList;
	}

}
