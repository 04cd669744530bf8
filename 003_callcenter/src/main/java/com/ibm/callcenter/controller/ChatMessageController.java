/*
 * Exposes chat-message lookups over HTTP under /login/chatmessage. Each handler fills in defaults,
 * calls ChatMessageService and wraps the outcome in a Result whose flag and message tell the
 * caller whether it worked. Most handlers start from a success Result. They overwrite it on a null
 * id, a missing record or any exception from the service. The exception is printed and turned into
 * a failure message, not propagated. Paging handlers default to page 1 with 10 rows (50 for the
 * getpageorder view). The keyword handlers fall back from content to search.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.ChatMessage;
import com.ibm.callcenter.service.ChatMessageService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;

import java.util.Collections;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 消息记录Controller接口
 *
 */
@RestController
@EnableDiscoveryClient
@RequestMapping("/login/chatmessage")
public class ChatMessageController {

	/**
	 * Service that performs every lookup and the rating update; Spring injects it, so the
	 * controller keeps no state of its own between requests.
	 */
	@Autowired
	private ChatMessageService chatMessageService ;

	/**
	 * 单個聊天具體記錄
	 */
	@GetMapping("/{id}")
	public Result getById(
			@PathVariable Long id
	) {
		// Starts as a success; each failure branch below overwrites both the message and the flag
		// before returning.
		Result result = new Result();
		result.setMessage("查询成功");
		result.setResult(Status.TRUE);

		// Rejects a null id before the service is called.
		if(id == null){
			result.setMessage("聊天记录ID不能为空");
			result.setResult(Status.FALSE);
			return result;
		}

		ChatMessage chatMessage = null;
		// Any exception from the service ends the request with a failure Result instead of an
		// error response; the stack trace only goes to standard error.
		try {
			chatMessage = chatMessageService.getById(id);
		}catch(Exception e){
			e.printStackTrace();
			result.setMessage("查询失败");
			result.setResult(Status.FALSE);
			return result;
		}
		// A null from the service means there is no record for that id, and it is reported as a
		// failure, not as an empty model.
		if(chatMessage == null){
			result.setMessage("该聊天信息不存在");
			result.setResult(Status.FALSE);
		} else {
			result.setModel(chatMessage);
		}
		return result;
	}

	/**
	 * 查询具体聊天记录列表
	 * content:内容关键子
	 * type:类型
	 * status:状态
	 * search:
	 */
	@GetMapping(value = "/findpage")
	public Result findPage(
			@RequestParam(value = "type", required = false) Integer type,
			@RequestParam(value = "content", required = false) String content,
			@RequestParam(value = "status", required = false) Integer status,
			@RequestParam(value = "search", required = false) String search,
			@RequestParam(value = "pageSize", required = false) Integer pageSize,
			@RequestParam(value = "pageNum", required = false) Integer pageNum) {
		Result result = new Result();
		result.setMessage("查询成功");
		result.setResult(Status.TRUE);

		// Missing paging parameters default to the first page of ten rows, so a request with
		// neither pageNum nor pageSize asks for page 1 with size 10.
		pageNum = pageNum == null ? 1 : pageNum;
		pageSize = pageSize == null ? 10 : pageSize;
		PageBean< ChatMessage> page = null;

		// search stands in for content only when content is null or empty: content=hi&search=x
		// filters on "hi", while content=&search=x filters on "x". If both are absent, null goes
		// to the service.
		if(content==null||"".equals(content)) {
			content=search;
		}
		try {
			page = chatMessageService.findPage(type, content, status, pageNum, pageSize) ;
		}catch(Exception e){
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("查询失败！");
			return result;
		}
		// On success the whole PageBean becomes the model.
		result.setModel(page);
		return result;
	}


	/**
	 * 查询具体聊天记录列表
	 * content:内容关键子
	 * type:类型
	 * status:状态
	 * search:
	 */
	@GetMapping(value = "/findpageorder")
	public Result findPageOrder(
			@RequestParam(value = "type", required = false) Integer type,
			@RequestParam(value = "content", required = false) String content,
			@RequestParam(value = "status", required = false) Integer status,
			@RequestParam(value = "search", required = false) String search,
			@RequestParam(value = "pageSize", required = false) Integer pageSize,
			@RequestParam(value = "pageNum", required = false) Integer pageNum) {
		Result result = new Result();
		result.setMessage("查询成功");
		result.setResult(Status.TRUE);
		
		// Same defaults and keyword fallback as findPage; only the service method called differs.
		pageNum = pageNum == null ? 1 : pageNum;
		pageSize = pageSize == null ? 10 : pageSize;
		PageBean< ChatMessage> page = null;
		
		if(content==null||"".equals(content)) {
			content=search;
		}
		try {
			page = chatMessageService.findPageOrder(type, content, status, pageNum, pageSize) ;
		}catch(Exception e){
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("查询失败！");
			return result;
		}
		result.setModel(page);
		return result;
	}

	/**
	 * 查询具体聊天记录列表
	 * search:
	 */
	@GetMapping(value = "/findpageqa")
	public Result findPageQA(
			@RequestParam(value = "search", required = false) String search,
			@RequestParam(value = "pageSize", required = false) Integer pageSize,
			@RequestParam(value = "pageNum", required = false) Integer pageNum) {
		Result result = new Result();
		result.setMessage("查询成功");
		result.setResult(Status.TRUE);

		pageNum = pageNum == null ? 1 : pageNum;
		pageSize = pageSize == null ? 10 : pageSize;
		// Rows come back as maps, not ChatMessage objects, and no type, content or status filter
		// is applied by this handler.
		PageBean< Map> page = null;

		try {
			page = chatMessageService.findPageQA(search, pageNum, pageSize) ;
		}catch(Exception e){
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("查询失败！");
			return result;
		}
		result.setModel(page);
		return result;
	}


	/**
	 * 查询
	 *
	 */
	@GetMapping(value = "/context")
	public Result getContext(
			@RequestParam(value = "id", required = false) Integer id) {
		Result result = new Result();
		result.setMessage("查询成功");
		result.setResult(Status.TRUE);

		try {
			// The service builds the whole Result, which replaces the prepared success one; id is
			// optional and goes to the service as given, including null.
			result = chatMessageService.findContext(id) ;
		}catch(Exception e){
			// If the service throws, result still points to the locally built object, so it is
			// switched to a failure here.
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("查询失败！");
			return result;
		}
		return result;
	}

	/**
	 * 按客户KEY查询聊天记录
	 * customerName:客户
	 * sort:排序字段
	 * order:排序方向
	 */
	@GetMapping(value = "/getpageorder")
	public Result getPage(
			@RequestParam(value = "customerName", required = false) String customerName,
			@RequestParam(value = "sort", required = false) String sort,
			@RequestParam(value = "order", required = false) String order,
			@RequestParam(value = "pageSize", required = false) Integer pageSize,
			@RequestParam(value = "pageNum", required = false) Integer pageNum)
	{
		Result result = new Result();
		result.setMessage("查询成功");
		result.setResult(Status.TRUE);

		pageNum = pageNum == null ? 1 : pageNum;
		// This view defaults to 50 rows per page, not 10.
		pageSize = pageSize == null ? 50 : pageSize;
		PageBean< ChatMessage> page = null;

		try {
			page = chatMessageService.getPageOrder(customerName, pageNum, pageSize, sort,order) ;
			// When order is missing or equals "desc" in any letter case, the page's list is
			// reversed in place after the service returns it. For example, a service list [m3, m2,
			// m1] comes back as [m1, m2, m3]; for any other order value the service's order is
			// kept.
			if(order == null || order.toLowerCase().equals("desc")){
				Collections.reverse(page.getList());
			}
		}catch(Exception e){
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("查询失败！");
			return result;
		}
		result.setModel(page);
		return result;
	}

	/**
	 * Records a rating on one message by handing updateById a fresh ChatMessage that carries only
	 * the message id and judgeType.
	 */
	@PostMapping("judgeMessage")
	public Result judgeMessage(
			@RequestParam("customerKey") String customerKey,
			@RequestParam("messageId") Long messageId,
			@RequestParam("judgeType") Byte judgeType
	){
		// No message is preset; the success and failure paths each set the flag and text
		// themselves.
		Result result = new Result();
		try {
			ChatMessage chatMessage = new ChatMessage();
			chatMessage.setId(messageId);
			chatMessage.setJudgeType(judgeType);
			chatMessageService.updateById(chatMessage);
			result.setResult(Status.TRUE);
			result.setMessage("评价成功，感谢您的评价");
		}catch (Exception e){
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("暂时无法评价，请稍后再试");
		}
		return result;
	}
}
