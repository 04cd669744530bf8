/*
 * Runs a per-user chat dialogue through configured flows of engine nodes, and keeps all
 * conversation state in a Redis session stored under the user id in field "workFlow". workFlow
 * loads that session and passes it, with the user's text, to workFlowContent, then saves it back.
 * workFlowContent first handles the end word and greetings, then resolves any pending answer named
 * by "current_status"; otherwise it asks the NLP service whether the text is a plain question or a
 * business request. Business requests choose a node id and walk nodes in a loop: choice nodes ask
 * the user, parameter nodes collect values, and CheckNext advances or branches. Once a submit
 * node's parameters are filled, GoSure may ask for confirmation, and Validate sends them by GET or
 * POST and turns the JSON reply into text or a further choice.
 */
package com.ibm.callcenter.service.impl.base;

import com.google.gson.Gson;
import com.ibm.callcenter.dao.base.EngineInfoDao;
import com.ibm.callcenter.dao.base.EngineNodeInfoDao;
import com.ibm.callcenter.dao.base.ParamInfoDao;
import com.ibm.callcenter.dao.base.PoliteWordDao;
import com.ibm.callcenter.dao.base.SelectListDao;
import com.ibm.callcenter.dao.base.ServiceInfoDao;
import com.ibm.callcenter.dto.Param;
import com.ibm.callcenter.dto.QueryResult;
import com.ibm.callcenter.exception.XiaoMException;
import com.ibm.callcenter.exception.XiaoMTryAgainException;
import com.ibm.callcenter.model.BackMessage;
import com.ibm.callcenter.model.EngineInfo;
import com.ibm.callcenter.model.EngineNodeInfo;
import com.ibm.callcenter.model.ParamInfo;
import com.ibm.callcenter.model.PoliteWord;
import com.ibm.callcenter.model.RecommendSelect;
import com.ibm.callcenter.model.SelectList;
import com.ibm.callcenter.model.ServiceInfo;
import com.ibm.callcenter.service.NLPRequestParam;
import com.ibm.callcenter.service.RedisService;
import com.ibm.callcenter.service.RequestNLP;
import com.ibm.callcenter.service.ResultMsg;
import com.ibm.callcenter.service.Type1;
import com.ibm.callcenter.service.Type2;
import com.ibm.callcenter.service.base.RecommendSelectService;
import com.ibm.callcenter.service.base.WorkFlowService;
import com.ibm.callcenter.util.CheckBankCard;
import com.ibm.callcenter.util.CheckIdCard;
import com.ibm.callcenter.util.HttpUtils;
import com.ibm.callcenter.util.MatchUtil;
import com.ibm.callcenter.util.ParamCheck;
import com.ibm.callcenter.util.RedisSession;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class WorkFlowServiceImpl implements WorkFlowService {
	private Logger logger = LoggerFactory.getLogger(WorkFlowServiceImpl.class);
	/**
	 * Appended to most prompts to tell the user that typing the end word leaves the business flow.
	 */
	private static String END_MESSAGE = "\n如果您要退出业务，请输入“结束”。";
	/**
	 * Failed card, ID or password checks allowed in ReturnParamCheck before the session is
	 * cleared; with 3 the user sees 2 tries left, then 1, then the limit message.
	 */
	private static int MAX_ERROR_TIME = 3;
	/**
	 * Timeout passed to hmPut each time the session is saved.
	 */
	@Value("${ibm.engineflow.redis.timeout}")
	private long sessionTimeout;
	
	@Autowired
	private PoliteWordDao politeWordDao;

	@Autowired
	private EngineNodeInfoDao engineNodeInfoDao;

	@Autowired
	private EngineInfoDao engineInfoDao;

	@Autowired
	private ParamInfoDao paramInfoDao;

	@Autowired
	private SelectListDao selectListDao;

	@Autowired
	private ServiceInfoDao serviceInfoDao;
	
	/**
	 * Holds the session as field "workFlow" of the hash keyed by user id.
	 */
	@Autowired
	private RedisService redisService;
	
	/**
	 * Records which recommended question a user picked for which original question.
	 */
	@Autowired
	private RecommendSelectService recommendSelectService;

	/**
	 * Endpoint that RequestNLP.sendPost posts every NLP request to.
	 */
	@Value("${nlp.url}")
	private String nlpUrl;

	@Override
	public Result<BackMessage> workFlow(String userid, String content, int status) {

		// A missing entry starts an empty session, so a first message behaves the same as one sent
		// after the end word.
		RedisSession<String, Object> session = (RedisSession<String, Object>) redisService.hmGet(userid, "workFlow");
		if (session == null) {
			session = new RedisSession<String, Object>();
		}
		try {
			// The session is saved only after the turn finishes, so all changes made during the
			// turn are stored together.
			Result<BackMessage> result = workFlowContent(userid, content, status, session);
			redisService.hmPut(userid, "workFlow", session, sessionTimeout);
			return result;
		} catch (XiaoMTryAgainException e) {
			logger.info(e.getMessage());
			Result<BackMessage> result = new Result<BackMessage>();
			result.setResult(Status.FALSE);
			result.setMessage(e.getMessage());
			return result;
		} catch (Exception e) {
			// Any other failure clears the session and saves the empty one, so the next message
			// starts over instead of resuming a half-processed flow.
			e.printStackTrace();
			resetSession(session);
			logger.error(e.getMessage());
			redisService.hmPut(userid, "workFlow", session, sessionTimeout);
			Result<BackMessage> result = new Result<BackMessage>();
			result.setResult(Status.FALSE);
			result.setMessage("服务器出错，请您稍后再尝试此功能");
			return result;
		}

	}

	/**
	 * 处理流程引擎所有的业务逻辑
	 * 
	 * @param userid
	 * @param content
	 * @param status
	 * @param session
	 * @return
	 * @throws XiaoMException
	 * @throws XiaoMTryAgainException 
	 */
	private Result<BackMessage> workFlowContent(String userid, String content, int status,
			RedisSession<String, Object> session) throws XiaoMException, XiaoMTryAgainException {

		// 最终返回回来的BackMessage
		BackMessage backMessage = new BackMessage();
		// Starts as the caller's status and is replaced by the NLP flag whenever NLP is called.
		backMessage.setFlag(status);
		Result<BackMessage> result = new Result<BackMessage>();
		result.setModel(backMessage);
		result.setResult(Status.TRUE);
		result.setMessage("success");
		
		// This key lives for one turn only: it is read and removed here and put back only where
		// recommendations are shown, so a later pick can be tied to the question that produced it.
		String lastValidQuestion = session.getAsString("final_valid_question");
		session.remove("final_valid_question");
		
		// 先判断是不是问候语或者是结束
		if (content.trim().equals("结束")) {
			// The end word wipes all state before replying; polite words of type 2 give the
			// farewell, and type 1 the greeting below.
			session.clear();
			List<PoliteWord> endList = politeWordDao.findByType(2);
			if (endList == null || endList.size() < 1) {
				backMessage.setContentType(1);
				backMessage.setContent("感谢您的使用，再见");
			} else {
				backMessage.setContent(endList.get(0).getSentence());
			}

			return result;
		} else if (StringUtils.equalsAny(content, "你好", "您好", "早上好", "中午好", "下午好", "晚上好", "早安", "晚安","你好吗","你好嘛")) {
			// 返回欢迎语 回复Type 1
			List<PoliteWord> startList = politeWordDao.findByType(1);
			// Greetings match only the exact whole text, with no trimming, and leave the session
			// unchanged apart from the one-turn key removed above.
			if (startList == null || startList.size() < 1) {
				backMessage.setContent("您好，很高兴为您服务， 请问您需要什么帮助");
			} else {
				backMessage.setContent(startList.get(0).getSentence());
			}
			backMessage.setContentType(1);
			return result;
		}

		// 可能需要的参数
		int nodeid = session.getAsInteger("nodeId", -1);
		// nodeId is -1 when no flow is active; current_status names the pending answer: "select",
		// "node_select", "make_sure", or any other value, which is handled as a service-result
		// choice.
		String currentStatus = session.getAsString("current_status");
		// Stays true unless the message is accepted as an answer to a pending choice; then NLP is
		// skipped and the node loop runs directly.
		boolean goNlp = true;
		// Set to the current node after a choice-node answer, so the loop below does not ask that
		// node's choice a second time.
		int selectId = Integer.MIN_VALUE;
		int selectNumber = -1;
		// MatchUtil gives -1 when no option number is found; the branches below then try matching
		// the text against the option names.
		selectNumber = MatchUtil.getSelectNumber(content);

		if (currentStatus != null) {
			// 存在需要选择的情况
			if (currentStatus.equals("select")) {
				// "select" state: the last reply listed a choice node's options; the chosen
				// option's text replaces content and becomes the value of the first pending
				// parameter.
				List<SelectList> allSelect = (List<SelectList>) session.get("select_list");
				if (selectNumber == -1) {
					List<String> allSelectString = new ArrayList<String>();
					for (SelectList item : allSelect) {
						allSelectString.add(item.getSelectcontent());
					}
					selectNumber = MatchUtil.getSelectNumber(content, allSelectString);
				}
				if (selectNumber != -1) {
					// 首先取消掉nlp
					goNlp = false;
					if (allSelect != null) {
						// 将当前的字符串替换为选择的选项
						if (selectNumber > allSelect.size()) {
							// Option numbers start at 1, so picking 4 out of 3 options repeats the
							// prompt and keeps the state for another try.
							backMessage.setContent("很抱歉,没有您选择的内容,请重新输入选项前面的数字" + END_MESSAGE);
							return result;
						}

						// For example, answer "2" takes list index 1.
						content = allSelect.get(selectNumber - 1).getSelectcontent();

						// 清空全部的选择
						session.delete("current_status");
						session.delete("select_list");
						// If no parameter is pending, the node's own parameters become the pending
						// list, and the service's full parameter list and ServiceInfo are cached
						// for the submit check below.
						List<Param> currentList = (List<Param>) session.get("param_current");
						if (currentList == null) {
							// 获取当前配置的参数
							List<ParamInfo> paramList = paramInfoDao.getListByNodeId(nodeid);
							if (paramList != null && paramList.size() > 0) {
								currentList = new LinkedList<Param>();
								for (ParamInfo item : paramList) {
									currentList.add(new Param(item, null));
								}
								session.put("param_current", currentList);

								// The first parameter's service id stands for the whole node.
								List<ParamInfo> paramInfoListAll = paramInfoDao
										.getListByServiceId(paramList.get(0).getServiceid().intValue());
								ServiceInfo serviceInfo = serviceInfoDao
										.getById(paramList.get(0).getServiceid());
								if (paramInfoListAll == null || paramInfoListAll.size() == 0) {
									logger.error("参数设置错误：节点中配置的参数在服务中不存在，节点Id{}", nodeid);
								} else {
									List<Param> paramListAll = new LinkedList<Param>();
									for (ParamInfo param : paramInfoListAll) {
										paramListAll.add(new Param(param, null));
									}
									session.put("service_info", serviceInfo);
									session.put("param_all", paramListAll);
								}
							}
						}
						// Only the first pending parameter gets the chosen text; it moves into
						// param_already and param_current is dropped.
						if (currentList != null && currentList.size() > 0) {
							// 当前选项
							currentList.get(0).setValue(content);
							// 之前全部的选项
							List<Param> alreadyList = (List<Param>) session.get("param_already");
							if (alreadyList == null) {
								alreadyList = new ArrayList<Param>();
							}

							List<Param> allList = (List<Param>) session.get("param_all");
							if (allList == null) {
								allList = new ArrayList<Param>();
							}

							alreadyList.add(currentList.get(0));
							session.put("param_already", alreadyList);
							session.delete("param_current");
							// left holds the service parameters that still have no value; the
							// service is called only when this node is a submit point and left is
							// empty.
							List<Param> left = ParamCheck.checkNotNullLeft(allList, alreadyList);
							try {

								// A NullPointerException in this block is reported as a missing
								// isSubmit setting on the node.
								if (currentList.get(0).getIssubmit() && left.size() == 0) {
									ServiceInfo serviceInfo = (ServiceInfo) session.get("service_info");
									// Validate returns true when its reply already asks the user
									// something, and the turn ends; otherwise the loop continues
									// from this node.
									boolean goBack = Validate(serviceInfo, allList, alreadyList, backMessage,
											session);
									if (goBack)
										return result;
								}
							} catch (NullPointerException e) {
								throw new XiaoMException("节点：" + nodeid + "没有配置isSubmit");
							}

						}

						// 存储selid
						selectId = nodeid;
					}
				}
			} else if (currentStatus.equals("node_select")) {
				// 说明上次nlp返回回来的是多个业务让选择
				List<Integer> allSelect = (List<Integer>) session.get("select_list");

				// "node_select" state: the id and name lists were stored by the multi-id NLP
				// branch or by CheckNext, and the answer picks the next node id directly.
				List<String> allNameSelect = (List<String>) session.get("select_name_list");

				// 用户未回答序号时按名称匹配
				if (selectNumber == -1) {
					selectNumber = MatchUtil.getSelectNumber(content, allNameSelect);
				}

				if (selectNumber != -1) {
					// 首先取消掉nlp
					goNlp = false;
					if (allSelect != null) {
						// 将当前的字符串替换为选择的选项
						if (selectNumber > allSelect.size()) {
							backMessage.setContent("很抱歉,没有您选择的内容,请重新输入选项前面的数字" + END_MESSAGE);
							return result;
						}
						// For example, ids [12, 15] with answer "2" make nodeid 15, which is saved
						// for the loop.
						nodeid = allSelect.get(selectNumber - 1);
						session.put("nodeId", nodeid);

						// 清空全部的选择
						session.delete("current_status");
						session.delete("select_list");
					}
				}
			} else if (currentStatus.equals("make_sure")) {
				// Only "1" or the exact confirm word goes ahead, and make_sure "already" tells
				// GoSure to skip its prompt once; any other reply clears the session and sends the
				// text to NLP with no node.
				if (selectNumber == 1 || content.equals("确认")) {
					goNlp = false;
					session.delete("current_status");
					session.put("make_sure", "already");
				} else {
					goNlp = true;
					resetSession(session);
					nodeid = -1;
					session.delete("current_status");
					session.delete("make_sure");
				}
			} else {
				// result_select 状态
				String[] allSelect = (String[]) session.get("select_list");

				// Service-result choice: the options are the string array Validate stored; the
				// chosen string becomes the value of the stored http_param and is added to the
				// already-filled list.
				if (selectNumber == -1) {
					selectNumber = MatchUtil.getSelectNumber(content, Arrays.asList(allSelect));
				}
				if (selectNumber != -1) {
					// 首先取消掉nlp
					goNlp = false;
					if (allSelect != null) {
						// 将当前的字符串替换为选择的选项
						if (selectNumber > allSelect.length) {
							backMessage.setContent("很抱歉,没有您选择的内容,请重新输入选项前面的数字" + END_MESSAGE);
							return result;
						}

						List<Param> alreadyList = (List<Param>) session.get("param_already");
						if (alreadyList == null) {
							alreadyList = new ArrayList<Param>();
						}
						Param param = (Param) session.get("http_param");
						param.setValue(allSelect[selectNumber - 1]);

						alreadyList.add(param);

						// 清空全部的选择
						session.delete("http_param");
						session.delete("current_status");
						session.delete("select_list");

						// After recording the choice the flow moves past the current node; if
						// CheckNext ends the turn its reply is returned, otherwise the loop starts
						// from the node id it saved.
						EngineNodeInfo nodeinfo = engineNodeInfoDao.getById(nodeid);
						boolean goBack = CheckNext(nodeinfo, session, backMessage);
						if (goBack)
							return result;
						nodeid = session.getAsInteger("nodeId", -1);
					}
				}
			}

		} else if (selectNumber > 0) {
			// With no pending choice, a bare number answers the recommended-question list shown
			// after the previous NLP answer.
			List<String> recQuestionListTemp = (List<String>) session.get("recQuestion_list");
			List<String> recAnswerListTemp = (List<String>) session.get("recAnswer_list");
			List<List<String>> recAnswerUrlsTemp = (List<List<String>>) session.get("recAnswer_urls");

			if (recQuestionListTemp != null && recQuestionListTemp.size() > 0) {
				// 上一次返回是推荐的问题
				StringBuilder returnString = new StringBuilder();
				// An out-of-range number puts the original question back for one more turn, so a
				// later valid pick can still be recorded.
				if (selectNumber > recAnswerListTemp.size()) {
					if(!StringUtils.isEmpty(lastValidQuestion)) {
						session.put("final_valid_question", lastValidQuestion);
					}
					returnString.append("对不起，您输入的选项不存在");
				} else {
					// A valid pick replies with the stored answer and saves a RecommendSelect
					// pairing the original question with the picked one; the original question is
					// not put back, so further picks from the same list are answered but not
					// recorded.
					returnString.append(recAnswerListTemp.get(selectNumber - 1));
					if(!StringUtils.isEmpty(lastValidQuestion)) {
						RecommendSelect recommendSelect = new RecommendSelect();
						recommendSelect.setCreateTime(new Date());
						recommendSelect.setCustomerId(userid);
						recommendSelect.setOriginalQuestion(lastValidQuestion);
						recommendSelect.setRecommendQuestion(recQuestionListTemp.get(selectNumber - 1));
						recommendSelectService.save(recommendSelect);
					}
				}
				// The list is shown again only when questions and URLs have equal counts;
				// otherwise all three lists are dropped, so the next number is not read as a pick.
				if (recAnswerListTemp != null && recAnswerUrlsTemp != null
						&& recQuestionListTemp.size() == recAnswerUrlsTemp.size()) {
					// 推荐问题
					returnString.append("\n您是不是还要咨询以下的问题？");
					for (int i = 1; i <= recQuestionListTemp.size(); i++) {
						returnString.append("\n");
						returnString.append(i + ".");
						returnString.append(recQuestionListTemp.get(i - 1));
					}
					// URLs stored for the picked item go onto the reply.
					if (recAnswerUrlsTemp != null && recAnswerUrlsTemp.size() >= selectNumber) {
						backMessage.setAnswerURL(recAnswerUrlsTemp.get(selectNumber - 1));
					}
				} else {
					session.delete("recQuestion_list");
					session.delete("recAnswer_list");
					session.delete("recAnswer_urls");
				}
				backMessage.setContent(returnString.toString());
				return result;
			}

		}
		// 用作接收参数
		Map<String, List<String>> returnLabels = new HashMap<String, List<String>>();
		System.out.println("nlp：" + goNlp);
		// 表示是否需要调用NLP
		if (goNlp) {
			// Labels of pending parameters are sent so NLP can pull their values out of the text.
			List<Param> paramCurrent = (List<Param>) session.get("param_current");
			List<String> labels = new LinkedList<String>();
			if(paramCurrent!=null){
				for (Param item : paramCurrent) {
					labels.add(item.getParamlabel());
				}
			}

			// NLP receives the current node (-1 outside a flow), the caller status, user id, text
			// and labels.
			NLPRequestParam param = new NLPRequestParam(nodeid, status, userid, content, labels);

			// 用于接收返回参数
			ResultMsg returnNlp;
			try {
				returnNlp = RequestNLP.sendPost(nlpUrl, param);
			} catch (IOException e) {
				// A network failure becomes the retryable exception, so workFlow does not save the
				// session.
				throw new XiaoMTryAgainException("服务器网络出现了波动,请尝试重新输入"+END_MESSAGE);
			}

			// Any msgCode other than 1 is a hard error, and workFlow then clears the session.
			if (returnNlp.getMsgCode() != 1) {
				throw new XiaoMException("NLP出现异常," + (returnNlp.getMessage() == null ? "" : returnNlp.getMessage()));
			} else {
				// 执行正常情况
				// 去掉需要回答的问题
				session.delete("recQuestion_list");
				// Any successful NLP answer drops earlier recommendation lists, so a later bare
				// number is not taken as a pick from them.
				session.delete("recAnswer_list");
				session.delete("recAnswer_urls");

				// 获取相关参数返回去
				backMessage.setPair(returnNlp.getDataNLP().getPair());
				backMessage.setFlag(returnNlp.getDataNLP().getFlag());
				backMessage.setEmotion(returnNlp.getDataNLP().getEmotion());
				if(returnNlp.getDataNLP().getBusinessKeys()!=null){
					backMessage.setBusinessKeys(Arrays.asList(returnNlp.getDataNLP().getBusinessKeys()));
				}
				

				// 不同的类型不同的处理方式
				if (returnNlp.getDataNLP().getType() != 1) {
					// 重置session
					resetSession(session);
					// Any type other than 1 is a direct answer: the session is cleared first,
					// ending any active flow; the first answer is shown and the rest go into
					// recList.
					Type2 returnType = returnNlp.getDataNLP().getType2();
					String[] answerList = returnType.getAnswerList();
					StringBuilder returnString = new StringBuilder();
					boolean answerListNull = false;
					if (answerList != null) {
						if (answerList.length >= 1) {
							returnString.append(answerList[0]);
							// 在页面上展示出来，以备万一
							ArrayList<String> backRec = new ArrayList<String>();
							if (answerList.length > 1) {
								for (int i = 1; i < answerList.length; i++) {
									backRec.add(answerList[i]);
								}
							}
							backMessage.setRecList(backRec);
						} else {
							answerListNull = true;
						}
					} else {
						answerListNull = true;
					}
					// A missing or empty answer list gives a fixed apology.
					if (answerListNull) {
						returnString.append("很抱歉，暂时无法回答您的问题");
					}

					// 获取相关推荐
					if (returnType.getRecQuesList() != null && returnType.getRecQuesList().length > 0 && returnType.getRecAnsList()!=null && returnType.getRecAnsList().length>0) {
						// The count shown is the smaller of the question and answer counts; for
						// example 3 questions and 2 answers list 2, and the user's text is kept
						// for one turn so a pick can be recorded.
						int length = Math.min(returnType.getRecQuesList().length, returnType.getRecAnsList().length);
						if (length > 0) {
							returnString.append("\n您是不是还要咨询以下的问题？");
							session.put("final_valid_question", content);
							List<String> recQuestionList = new ArrayList<String>();
							List<String> recAnswerList = new ArrayList<String>();
							List<List<String>> recAnswerUrls = new LinkedList<List<String>>();
							for (int i = 1; i <= length; i++) {
								returnString.append("\n");
								returnString.append(i + ".");
								returnString.append(returnType.getRecQuesList()[i - 1]);
								recQuestionList.add(returnType.getRecQuesList()[i - 1]);
							}
							for (int i = 1; i <= length; i++) {
								recAnswerList.add(returnType.getRecAnsList()[i - 1]);
								recAnswerUrls.add(returnType.getRecAnsURL().get(i-1));
							}
							session.put("recQuestion_list", recQuestionList);
							session.put("recAnswer_list", recAnswerList);
							session.put("recAnswer_urls", recAnswerUrls);
						}
					}

					if (returnType.getAnswerURL() != null) {
						backMessage.setAnswerURL(Arrays.asList(returnType.getAnswerURL()));
					}

					backMessage.setContent(returnString.toString());

					// Only the first question element is passed on as questionT.
					if (returnType.getQuestion() != null && returnType.getQuestion().length >= 1) {
						backMessage.setQuestionT(returnType.getQuestion()[0]);
					}

					return result;
				} else {
					// 业务型
					Type1 returnType = returnNlp.getDataNLP().getType1();

					// 先获取ID
					List<List<String>> nlpIdAndKey = returnType.getId();
					// 首先判断ID为空的情况
					if (nlpIdAndKey == null || nlpIdAndKey.size() == 0) {
						// Business type with no node id cannot start a flow, so an apology is
						// returned.
						backMessage.setContent("尊敬的用户您好，您的问题暂时无法处理，请问您还有什么其他的问题？" + END_MESSAGE);
						logger.error("nlp出现错误，提示进入业务，但是没有给定相应的NodeId");
						return result;
					}
					int nodeid_temp = -1;

					// 当有多个id的时候处理以下
					if (nlpIdAndKey.size() > 1) {
						// 多个list表示选择型 list只添加集合即可，无需存储
						// 用于存储所有的ID
						List<Integer> nodeListTemp = new LinkedList<Integer>();
						// Each entry should be [id, name]; entries of another size or with a
						// non-numeric id are skipped, and options are numbered by the count
						// accepted so far, e.g. ["7","A"], ["x","B"], ["9","C"] show "1:A" and
						// "2:C".
						List<String> nodeNameListTemp = new LinkedList<String>();
						StringBuilder sb = new StringBuilder();
						sb.append("请问您是想咨询哪类问题：\n");
						// 用于判断是否需要加\n
						boolean begin = true;
						for (int i = 0; i < nlpIdAndKey.size(); i++) {
							// 名字为两个的时候才行
							if (nlpIdAndKey.get(i).size() == 2) {

								try {
									nodeListTemp.add(Integer.valueOf(nlpIdAndKey.get(i).get(0)));
									nodeNameListTemp.add(nlpIdAndKey.get(i).get(1));
								} catch (Exception e) {
									continue;
								}
								if (begin) {
									sb.append(nodeListTemp.size() + ":" + nlpIdAndKey.get(i).get(1));
									begin = false;
								} else {
									sb.append("\n" + nodeListTemp.size() + ":" + nlpIdAndKey.get(i).get(1));
								}

							}
						}
						// 用于真正的判断
						if (nodeListTemp.size() > 1) {
							// Two or more valid ids ask the user to choose and set node_select
							// state for the next turn.
							session.put("current_status", "node_select");
							session.put("select_list", nodeListTemp);
							session.put("select_name_list", nodeNameListTemp);
							backMessage.setContent(sb.toString());
							return result;
						} else if (nodeListTemp.size() == 1) {
							// A single valid id is used without asking.
							nodeid_temp = nodeListTemp.get(0);

						} else {
							// With no valid id the apology is set but control goes on to the parse
							// below, which tries the first element of the first entry.
							backMessage.setContent("尊敬的用户您好，您的问题暂时无法处理，请问您还有什么其他的问题？" + END_MESSAGE);
							logger.error("nlp出现错误，提示进入业务，但是给的Id列表无法解析");
						}

					}

					if (nodeid_temp == -1) {

						// 接受返回来的ID序号，第一个是Id
						try {

							// With one entry, or after the fallback above, the first element of
							// the first entry is the node id; if parsing fails an apology is
							// returned.
							nodeid_temp = Integer.valueOf(nlpIdAndKey.get(0).get(0));
						} catch (Exception e) {
							backMessage.setContent("尊敬的用户您好，您的问题暂时无法处理，请问您还有什么其他的问题？" + END_MESSAGE);
							logger.error("nlp出现错误，提示进入业务，但是没有给定相应的nodeId");
							return result;
						}

					}
					// 获取nlp返回的参数
					Map<String, List<String>> labelTemp = returnType.getLabel();
					// Labels stay an empty map when NLP returns none.
					if (labelTemp != null) {
						returnLabels = labelTemp;
					}

					// Business replies always carry this fixed placeholder recList.
					List<String> backRec = new ArrayList<String>();
					backRec.add("该问题暂时没有推荐回复");
					backMessage.setRecList(backRec);

					// 判断是否真的适合于跳转提交
					if (nodeid != nodeid_temp) {
						// A target in an engine of type 1 is switched to at once; a target in
						// another engine, or reached with no current node, first asks make_sure
						// and saves the target as nodeId so confirming resumes there; a target in
						// the same engine keeps the current node.
						EngineNodeInfo engineNodeInfo1 = engineNodeInfoDao.getById(nodeid);
						EngineNodeInfo engineNodeInfo2 = engineNodeInfoDao.getById(nodeid_temp);
						if (engineNodeInfo2 != null) {
							EngineInfo engineInfo = engineInfoDao.getById(engineNodeInfo2.getEngineid());
							if (engineInfo.getType() == 1) {
								// 表示允许跳转
								nodeid = nodeid_temp;
							} else {
								boolean isInOneService = checkInOneService(engineNodeInfo1, engineNodeInfo2);
								if (!isInOneService) {
									// 先进行确认跳转
									session.put("current_status", "make_sure");
									backMessage.setContent("即将为您办理" + engineNodeInfo2.getNodename() + "\n确认请回复1，否则请咨询其他问题" + END_MESSAGE);
									nodeid = nodeid_temp;
									session.put("nodeId", nodeid);
									return result;
								} else {
									// 原地即可
								}
							}
						}
					}

					// ReturnParamCheck validates card, ID and password values from NLP; on failure
					// its message is returned and the current node is not saved.
					boolean checkBack = ReturnParamCheck(returnLabels, backMessage, session);

					if (!checkBack) {
						backMessage.setContent(backMessage.getContent() + END_MESSAGE);
						return result;
					}

					// The chosen node is saved before the loop, so later turns resume from it.
					session.put("nodeId", nodeid);

					// A positive caller status clears the session after the checks and returns
					// without running the node loop.
					if (status > 0) {
						resetSession(session);
						return result;
					}

				}
			}
		}

		boolean isend = false;
		// Each pass loads nodeid; the loop ends when a node asks the user or CheckNext reports an
		// end, and otherwise it rereads the nodeId that CheckNext stored.
		while (!isend) {
			EngineNodeInfo nodeinfo = engineNodeInfoDao.getById(nodeid);

			// An unknown id, including -1, clears the session and asks the user to restate the
			// question.
			if (nodeinfo == null) {
				logger.info("没有查找到Id为{}的引擎节点",nodeid);
				resetSession(session);
				backMessage.setContent("xiaoM暂时无法处理您说的话，请您重新告诉xiaoM您要咨询的问题");
				return result;
			}
			// 先判断类型
			if (nodeinfo.getNodetype() == 2 && selectId != nodeid) {
				// 选项节点
				List<SelectList> selections = selectListDao.getByNodeId(nodeid);
				// Choice node (type 2) not just answered: options and "select" state are stored,
				// and the prompt puts each option's number directly before its text, e.g. "1" then
				// the option.
				if (selections.size() > 0) {
					// 存储select_list 和 当前状态， 用于返回的时候获取
					session.put("select_list", selections);
					session.put("current_status", "select");

					StringBuilder returnMessage = new StringBuilder("");

					if(StringUtils.isEmpty(nodeinfo.getNexthint())) {
						logger.info("选择节点未配置提示语，影响用户体验");
					} else {
						returnMessage.append(nodeinfo.getNexthint() + "\n");
					}
					for (int i = 1; i <= selections.size(); i++) {
						returnMessage.append(i); // 序号
						returnMessage.append(selections.get(i - 1).getSelectcontent());
						// 选项
						returnMessage.append("\n");
					}

					backMessage.setContent(returnMessage.toString() + END_MESSAGE);
					// 因为是选择选项，所以退出循环即可
					isend = true;
				} else {
					// A choice node with no options is a configuration error, which clears the
					// session in workFlow.
					throw new XiaoMException("流程引擎配置出错，节点" + nodeid + "没有选择项！");
				}
			} else if (nodeinfo.getNodetype() == 3) {
				// 参数节点
				List<ParamInfo> paramList = paramInfoDao.getListByNodeId(nodeinfo.getId());
				// Parameter node (type 3): paramListLeft starts with this node's parameters, all
				// without values.
				if (paramList != null && paramList.size() > 0) {
					// 开始判断参数
					List<Param> paramListLeft = new LinkedList<Param>();
					for (ParamInfo item : paramList) {
						paramListLeft.add(new Param(item, null));
					}

					// 用于存储真的所有参数
					List<Param> paramListAll = (List<Param>) session.get("param_all");
					ServiceInfo serviceInfo = (ServiceInfo) session.get("service_info");
					// The service-wide parameter list and ServiceInfo are cached at the first
					// parameter node and reused by later nodes until Validate deletes them.
					if (paramListAll == null) {
						List<ParamInfo> paramInfoListAll = paramInfoDao.getListByServiceId(paramList.get(0).getServiceid().intValue());
						serviceInfo = serviceInfoDao.getById(paramList.get(0).getServiceid());
						if (paramInfoListAll == null || paramInfoListAll.size() == 0) {
							// 没有选择项直接出错，因为可能其中会有一些状态已经改变了
							throw new XiaoMException("流程引擎配置出错，节点" + nodeinfo.getId() + "没有选择项！");
						} else {
							paramListAll = new LinkedList<Param>();
							for (ParamInfo param : paramInfoListAll) {
								paramListAll.add(new Param(param, null));
							}
							session.put("service_info", serviceInfo);
							session.put("param_all", paramListAll);
						}

					}

					// 用于检测之前是否存储了某些参数
					List<Param> paramListAlready = (List<Param>) session.get("param_already");
					if (paramListAlready == null) {
						paramListAlready = new LinkedList<Param>();
					}

					// Values NLP found for a label are joined with "&", e.g. ["a","b"] gives
					// "a&b"; an empty result is not recorded.
					for (Param item : paramListLeft) {
						if (returnLabels.containsKey(item.getParamlabel())) {
							String paramValue = "";
							List<String> values = returnLabels.get(item.getParamlabel());
							for (int i = 0; i < values.size(); i++) {
								if (i == 0) {
									paramValue += values.get(i);
								} else {
									paramValue = paramValue + "&" + values.get(i);
								}
							}

							if (!paramValue.equals("")) {
								paramListAlready.add(new Param(item, paramValue));
							}

						}
					}

					// 存储以金已经获取到但是之前没获取到的
					session.put("param_already", paramListAlready);

					// 检查出没有值，进行循环查询
					List<Param> paramListLeftReal = ParamCheck.checkNotNullLeft(paramListLeft, paramListAlready);
					// 检查出其中所有的剩下，需验证其中，是否有参数可以不返回需要进行判断
					List<Param> paramListLeftAll = ParamCheck.checkLeft(paramListLeft, paramListAlready);
					// While checkLeft still reports parameters, the user is asked for the first
					// one from checkNotNullLeft; if that list is empty, the node's next hint is
					// shown and all the checkLeft results stay pending.
					if (paramListLeftAll.size() > 0) {

						if (paramListLeftReal.size() > 0) {
							// 增加params_current
							List<Param> paramListLeftRealTemp = new LinkedList<Param>();
							paramListLeftRealTemp.add(paramListLeftReal.get(0));
							session.put("param_current", paramListLeftRealTemp);

							// One parameter is pending at a time, and its description is the
							// prompt.
							backMessage.setContent(paramListLeftReal.get(0).getParamchdesc() + END_MESSAGE);
							return result;
						} else {
							// 刚好最后一个剩余的不需要进行判断
							backMessage.setContent(nodeinfo.getNexthint() + END_MESSAGE);
							session.put("param_current", paramListLeftAll);
							return result;
						}
					} else {
						// 全都填写完毕可以提交了
						session.delete("param_current");
						// 检测是否全部填写完毕
						List<Param> paramAllLeft = ParamCheck.checkNotNullLeft(paramListAll, paramListAlready);
						try {
							// The node's first parameter decides both confirmation and submission;
							// GoSure may turn the reply into a confirmation prompt and end the
							// turn.
							boolean goSure = GoSure(paramList.get(0), paramListAll, paramListAlready, backMessage, session);
							if (goSure) {
								return result;
							}
							// 如果可以提交需要进行提交
							if (paramList.get(0).getIssubmit()) {
								// Submission needs every service parameter filled; gaps at this
								// point are a configuration error.
								if (paramAllLeft == null || paramAllLeft.size() == 0) {
									// 发起请求获取数据
									boolean goBack = Validate(serviceInfo, paramListAll, paramListAlready, backMessage,
											session);
									if (goBack)
										return result;
								} else {
									throw new XiaoMException("流程引擎配置错误，服务" + serviceInfo.getId() + ",在提交点:"
											+ nodeid + " 前参数配置不完全！");
								}
							}
						} catch (NullPointerException e) {
							throw new XiaoMException("节点：" + nodeid + "没有配置isSubmit");
						}

					}
				} else {
					// A parameter node with no parameters just moves on.
					logger.warn("节点：{}为参数类型节点，但是没有配置相应的参数,或者参数未启用！", nodeid);
				}
				// A parameter node that did not return lets CheckNext choose the next node, and
				// the loop continues with the id it stored.
				isend = CheckNext(nodeinfo, session, backMessage);
				nodeid = session.getAsInteger("nodeId", -1);
			} else {
				// Any other node type only advances.
				isend = CheckNext(nodeinfo, session, backMessage);
				nodeid = session.getAsInteger("nodeId", -1);
			}

		}
		return result;
	}



	/**
	 * 重置session中的内容
	 * 
	 * @param session
	 */
	public void resetSession(RedisSession<String, Object> session) {
		// Clears every key, including nodeId, the error count, pending lists and cached service
		// data.
		session.clear();
	}

	/**
	 * 用于对nlp返回回来的参数进行检验工作
	 * 
	 * @param returnLabels
	 * @return
	 */
	private boolean ReturnParamCheck(Map<String, List<String>> returnLabels, BackMessage backMessage,
			RedisSession<String, Object> session) {

		// A null map passes.
		if (returnLabels == null) {
			return true;
		}

		// Only bank_card, id_card and password are checked, and other labels pass; for each, an
		// empty list or any failing value counts one error, and the method returns at the first
		// failure.
		Iterator iter = returnLabels.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			// 获取键
			String key = (String) entry.getKey();
			// 获取值
			List<String> val = (List<String>) entry.getValue();
			if (key.equals("bank_card")) {
				boolean pass = true;
				if (val == null || val.size() == 0) {
					pass = false;
				} else {
					for (String parm : val) {
						if (!(CheckBankCard.isBankCard(parm))) {
							pass = false;
							break;
						}
					}
				}

				if (!pass) {
					// 获取错误次数
					int errorTime = session.getAsInteger("error_times", 0);
					errorTime++;
					session.put("error_times", errorTime);
					if (errorTime >= MAX_ERROR_TIME) {
						resetSession(session);
						backMessage.setContent("您尝试的次数已超出限制啦，xiaoM暂时无法为您办理该项业务，您还有什么其他的问题需要咨询xiaoM？");
					} else {

						backMessage
								.setContent("您的卡号输入错误啦，xiaoM很遗憾的告诉您需要重新输入，您还可以尝试" + (MAX_ERROR_TIME - errorTime) + "次");
					}
					return false;
				} else {
					// 清除错误次数
					session.delete("error_times");
				}
			} else if (key.equals("id_card")) {

				boolean pass = true;
				if (val == null || val.size() == 0) {
					pass = false;
				} else {
					for (String parm : val) {
						if (!(CheckIdCard.isIDCard(parm))) {
							pass = false;
							break;
						}
					}
				}

				if (!pass) {
					// 获取错误次数
					int errorTime = session.getAsInteger("error_times", 0);
					errorTime++;
					session.put("error_times", errorTime);
					if (errorTime >= MAX_ERROR_TIME) {
						resetSession(session);
						backMessage.setContent("您尝试的次数已超出限制啦，xiaoM暂时无法为您办理该项业务，您还有什么其他的问题需要咨询xiaoM？");
					} else {

						backMessage.setContent(
								"您的身份证输入错误啦，xiaoM很遗憾的告诉您需要重新输入，您还可以尝试" + (MAX_ERROR_TIME - errorTime) + "次");
					}
					return false;
				} else {
					// 清除错误次数
					session.delete("error_times");
				}
			} else if (key.equals("password")) {
				boolean pass = true;
				if (val == null || val.size() == 0) {
					pass = false;
				} else {
					for (String parm : val) {
						// A password passes when every value contains non-blank text.
						if (parm != null && !parm.trim().equals("")) {
							continue;
						} else {
							pass = false;
							break;
						}
					}
				}

				if (!pass) {
					// 获取错误次数
					int errorTime = session.getAsInteger("error_times", 0);
					errorTime++;
					session.put("error_times", errorTime);
					if (errorTime >= MAX_ERROR_TIME) {
						resetSession(session);
						backMessage.setContent("您尝试的次数已超出限制啦，xiaoM暂时无法为您办理该项业务，您还有什么其他的问题需要咨询xiaoM？");
					} else {

						backMessage.setContent(
								"您的密码不符合规则，xiaoM很遗憾的告诉您需要重新输入，您还可以尝试" + (MAX_ERROR_TIME - errorTime) + "次");
					}
					return false;
				} else {
					// 清除错误次数
					session.delete("error_times");
				}
			}

		}

		return true;
	}

	/**
	 * 用于检查两个节点是不是在同一个引擎上
	 * 
	 * @param node1
	 * @param node2
	 * @return
	 */
	private boolean checkInOneService(EngineNodeInfo node1, EngineNodeInfo node2) {
		// A null node counts as a different engine, so a jump made with no active node asks for
		// confirmation.
		if (node1 == null || node2 == null) {
			return false;
		}

		return node1.getEngineid() == node2.getEngineid();

	}

	/**
	 * 多个原本为一个的返回hint后返回是否已经结束
	 * 
	 * @param nodeinfo
	 * @return
	 */
	private boolean CheckNext(EngineNodeInfo nodeinfo, RedisSession<String, Object> session,
			BackMessage backMessage) throws XiaoMException {
		// Returns true when the turn should end with the reply set; false means it stored the
		// single next node id and the loop should continue.
		boolean isend = false;

		if (nodeinfo == null) {
			return true;
		}

		// 因为在前面有可能修改过hint的内容，所以这里要补全
		String preString = "";
		// Earlier content, such as a service result, is kept, and the hint is added on a new line.
		if (backMessage.getContent() != null && !backMessage.getContent().equals("")) {
			preString = backMessage.getContent() + "\n";
		}

		// An end node clears the session and appends its hint.
		if (nodeinfo.getIsend()) {
			isend = true;
			resetSession(session);
			backMessage.setContent(preString + nodeinfo.getNexthint());
		} else {
			// 先判断是选择类型还是非选择类型
			List<EngineNodeInfo> nextNodes = engineNodeInfoDao.getNextById(nodeinfo.getId());
			// A non-end node with no successors is a configuration error.
			if (nextNodes.size() <= 0) {
				isend = true;
				throw new XiaoMException("流程引擎配置出错！，nodeId:" + nodeinfo.getId() + "后没有终止节点或下一个节点");
			}

			// Several successors set node_select with their ids and names; the prompt numbers each
			// node's content as "1." and so on, while typed-name matching uses the names.
			if (nextNodes.size() > 1) {
				// 多个后续节点时让用户进行选择
				isend = true;

				List<Integer> nodeLists = new LinkedList<>();
				List<String> nodeNameLists = new LinkedList<>();
				for (EngineNodeInfo node : nextNodes) {
					nodeLists.add(node.getId());
					nodeNameLists.add(node.getNodename());
				}

				session.put("current_status", "node_select");
				session.put("select_list", nodeLists);
				session.put("select_name_list", nodeNameLists);

				// 返回选择项
				StringBuilder resultContent = new StringBuilder(nodeinfo.getNexthint());
				for (int i = 1; i <= nextNodes.size(); i++) {
					resultContent.append("\n");
					resultContent.append(i);
					resultContent.append(".");
					resultContent.append(nextNodes.get(i - 1).getContent());
				}
				backMessage.setContent(preString + resultContent.toString() + END_MESSAGE);
			} else {
				//首先判断配置有没有问题
				if(nextNodes.get(0) == null) {
					throw new XiaoMException("流程引擎配置出错！，nodeId:" + nodeinfo.getId() + "后没有终止节点或下一个节点");
				}
				// 只有一个后续节点，直接跳转
				isend = false;
				 // A single successor becomes nodeId and the loop runs it in the same turn.
				 session.put("nodeId", nextNodes.get(0).getId());
			}
		}
		return isend;
	}

	/**
	 * 功能描述: 防止提交的时候需要用户填写‘确认’，‘否’，返回是否要进行进一步确认 true：表示需要进一步确认
	 * 
	 * @param paramInfo
	 * 
	 * @param params
	 * 
	 * @param already
	 * @return
	 */
	private boolean GoSure(ParamInfo paramInfo, List<Param> params, List<Param> already, BackMessage backmessage,
			RedisSession<String, Object> session) {

		// "already" is set by the make_sure branch after the user confirms and is used up here
		// once.
		String makeSure = session.getAsString("make_sure");
		if (makeSure != null && makeSure.equals("already")) {
			// 已经确认过了，所以直接返回false
			session.delete("make_sure");
			return false;
		}

		// When the parameter's ismakesure is set, every service parameter except password is
		// listed with its value, or blank if unset.
		List<Param> paramsWithValue = AddParamValue(params, already);
		boolean makesure = paramInfo.getIsmakesure();
		if (makesure) {
			StringBuilder builder = new StringBuilder("请确认以下信息是否正确：\n");
			for (Param param : paramsWithValue) {
				if (!param.getParamlabel().equals("password")) {
					builder.append(param.getParamlabel());
					builder.append(":");
					builder.append(param.getValue() == null ? "" : param.getValue());
					builder.append("\n");
				}
			}
			builder.append("确认请回复1，否则回复其他任意内容" + END_MESSAGE);
			// The next turn goes to the make_sure branch, where "1" marks it confirmed and the
			// loop reaches this node again to submit.
			backmessage.setContent(builder.toString());

			// 设置状态，因为确认只有是与否
			session.put("current_status", "make_sure");
			// 标记是否已经确认过
			session.put("make_sure", "none");

			return true;

		}

		return false;
	}

	/**
	 * 根据参数发起验证请求，并且将最终结果返回
	 * 
	 * @param serviceInfo
	 * @param paramListAll
	 * @param paramListAlready
	 * @return
	 */
	private boolean Validate(ServiceInfo serviceInfo, List<Param> paramListAll, List<Param> paramListAlready,
			BackMessage backMessage, RedisSession<String, Object> session) throws XiaoMException {
		// service_info and param_all are deleted after every request, so the next parameter node
		// reloads them.
		QueryResult queryResult = SendValidate(serviceInfo, paramListAll, paramListAlready);
		// 将两个内容都删除
		session.delete("service_info");
		session.delete("param_all");

		String preString = "";
		if (backMessage.getContent() != null && !backMessage.getContent().equals("")) {
			preString = backMessage.getContent() + "\n";
		}

		if (queryResult != null) {
			int code = queryResult.getCode();
			// Codes 100-199 clear the collected values and throw; 200-299 are success; any other
			// code throws with the service message.
			if (code >= 100 && code < 200) {
				session.delete("param_already");
				throw new XiaoMException("请求服务" + serviceInfo.getUrl() + "出错:" + queryResult.getMessage());
			} else if (code >= 200 && code < 300) {
				// Type 2 results become a result_select choice, and the chosen option will be
				// stored under the label bank_card.
				if (queryResult.getType() == 2) {
					// 返回结果需要用户选择
					session.put("current_status", "result_select");
					session.put("select_list", queryResult.getContent());
					Param param = new Param();
					param.setParamlabel("bank_card");
					session.put("http_param", param);
					// 选择项拼接

					StringBuilder returnMessage = new StringBuilder("");
					if (queryResult.getMessage() != null && !queryResult.getMessage().equals("")) {
						returnMessage.append(queryResult.getMessage() + "\n");
					}

					// Options read "1:x", "2:y" on separate lines, and the end message is added
					// only when there is at least one option.
					int length = queryResult.getContent().length;
					for (int i = 1; i <= length; i++) {
						returnMessage.append(i + ":"); // 序号
						returnMessage.append(queryResult.getContent()[i - 1]); // 显示序号叠加字符串
						if (i != length) {
							returnMessage.append("\n");
						}
					}
					if (length > 0) {
						returnMessage.append(END_MESSAGE);
					}
					backMessage.setContent(preString + returnMessage.toString());
					return true;
				} else {
					// 纯文本
					String[] content = queryResult.getContent();
					if (content != null && content.length > 0) {
						backMessage.setContent(preString + content[0]);
					}

					return false;
				}

			}

			// A null result, such as from an empty reply, also throws.
			throw new XiaoMException(queryResult.getMessage());

		}

		throw new XiaoMException("请求服务" + serviceInfo.getUrl() + "出错:" + serviceInfo.getUrl());
	}

	/**
	 * 用于提交请求
	 * 
	 * @param serviceinfo
	 * @param params
	 * @param already
	 * @return
	 */
	private QueryResult SendValidate(ServiceInfo serviceinfo, List<Param> params, List<Param> already) {
		System.out.println("模拟发出请求" + serviceinfo.getUrl());
		System.out.println("请求参数：");
		// Values come from AddParamValue, in the order of the service's parameter list.
		List<Param> paramsWithValue = AddParamValue(params, already);
		String result = "";
		// GET joins label=value pairs with "&", with URL-encoded values and raw labels, so a="x y"
		// gives "a=x+y".
		if (serviceinfo.getSendapproach().equals("GET")) {
			String param = "";
			for (int i = 0; i < paramsWithValue.size(); i++) {
				if (i == paramsWithValue.size() - 1) {
					param += paramsWithValue.get(i).getParamlabel() + "=" + toQueryValue(paramsWithValue.get(i).getValue());
				} else {
					param += paramsWithValue.get(i).getParamlabel() + "=" + toQueryValue(paramsWithValue.get(i).getValue()) + "&";
				}
			}
			result = HttpUtils.sendGet(serviceinfo.getUrl(), param);
		} else if (serviceinfo.getSendapproach().equals("POST")) {
			// POST builds a JSON object with raw labels and JSON-escaped string values, so a="x y"
			// gives {"a":"x y"}.
			String param = "{";
			for (int i = 0; i < paramsWithValue.size(); i++) {
				if (i != paramsWithValue.size() - 1) {
					param = param + "\"" + paramsWithValue.get(i).getParamlabel() + "\":"
							+ toJsonString(paramsWithValue.get(i).getValue()) + ",";
				} else {
					param = param + "\"" + paramsWithValue.get(i).getParamlabel() + "\":"
							+ toJsonString(paramsWithValue.get(i).getValue()) + "}";
				}
			}
			result = HttpUtils.sendPost(serviceinfo.getUrl(), param);
		} else {
			logger.error("暂不支持的请求类型" + serviceinfo.getSendapproach());
		}
		// An unsupported method leaves result empty, and Gson then returns null, which Validate
		// reports as an error.
		Gson gson = new Gson();
		return gson.fromJson(result, QueryResult.class);
	}

	/**
	 * 将值转为转义后的JSON字符串，null按文本"null"处理
	 * 
	 * @param value
	 * @return
	 */
	private String toJsonString(Object value) {
		// Gson escapes quotes and by default also HTML-sensitive characters such as "<" and "=".
		return new Gson().toJson(String.valueOf(value));
	}

	/**
	 * 将值转为URL编码后的查询参数值，null按文本"null"处理
	 * 
	 * @param value
	 * @return
	 */
	private String toQueryValue(Object value) {
		try {
			// UTF-8 is always available in Java, so this catch is not expected to run.
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 送入之前的参数，和需要赋值的参数，最终返回一个带有直的参数组
	 * 
	 * @param params
	 * @param already
	 * @return
	 */
	private List<Param> AddParamValue(List<Param> params, List<Param> already) {
		// Params are matched through Param.equals; the first equal entry in already supplies the
		// value, and each result is a new Param copy in the order of params.
		List<Param> back = new LinkedList<Param>();
		for (Param p : params) {
			if (already.contains(p)) {
				back.add(new Param(p, already.get(already.indexOf(p)).getValue()));
			} else {
				back.add(new Param(p, null));
			}
		}
		return back;
	}
}
