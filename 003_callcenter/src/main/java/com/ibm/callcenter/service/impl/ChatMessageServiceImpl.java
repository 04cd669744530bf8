/*
 * Queries chat messages for list pages. Each paged method puts its filters into a map and calls
 * PageHelper.startPage. It then runs one DAO query and wraps the result in a PageBean. PageHelper
 * applies the page only to the next query on the same thread, so startPage must stay directly
 * before the query it is meant to page. findContext loads one message instead and asks the DAO for
 * related messages by that message's customer name and time.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.ChatMessageDao;
import com.ibm.callcenter.model.ChatMessage;
import com.ibm.callcenter.service.ChatMessageService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * Title: ChatMessageService
 * </p>
 * <p>
 * Description: 聊天消息
 * </p>
 */
@Service("ChatMessageService")
@Transactional
public class ChatMessageServiceImpl extends BaseServiceImpl<ChatMessage, Long> implements ChatMessageService {
	@Autowired
	private ChatMessageDao chatMessageDao;

	@Override
	protected BaseDao<ChatMessage, Long> getBaseDao() {
		return this.chatMessageDao;
	}

	@Override
	public PageBean<ChatMessage> findPage(Integer type, String content, Integer status, Integer pageNum,
			Integer pageSize) {
		Map<String, Object> param = new HashMap<>();
		param.put("type", type);
		param.put("content", content);
		param.put("status", status);
		// Null filters are still put in the map; whether a null entry narrows the query is left to
		// the DAO's mapping.
		PageHelper.startPage(pageNum, pageSize);
		List<ChatMessage> list = this.getBaseDao().findList(param);
		PageBean<ChatMessage> page = new PageBean<>(list);
		return page;
	}

	@Override
	public PageBean<ChatMessage> findPageOrder(Integer type, String content, Integer status, Integer pageNum,
			Integer pageSize) {
		Map<String, Object> param = new HashMap<>();
		param.put("type", type);
		param.put("content", content);
		param.put("status", status);
		PageHelper.startPage(pageNum, pageSize);
		// Same filters as findPage, but run through the DAO's ordered query.
		List<ChatMessage> list = this.chatMessageDao.findListOrderBy(param);
		PageBean<ChatMessage> page = new PageBean<>(list);
		return page;
	}
	
	@Override
	public PageBean<Map> findPageQA(String search, Integer pageNum,
			Integer pageSize) {
		Map<String, Object> param = new HashMap<>();
		param.put("search", search);
		PageHelper.startPage(pageNum, pageSize);
		// Rows come back as plain maps rather than as ChatMessage entities.
		List<Map> list = this.chatMessageDao.findListQA(param);
		PageBean<Map> page = new PageBean<>(list);
		return page;
	}
	
	@Override
	public Result findContext(Integer id) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		// id must name an existing message, because its customer name and create time are read
		// straight from the result.
		ChatMessage entity = this.chatMessageDao.getById(id);
		Map map = new HashMap<>();
		map.put("customerName", entity.getCustomerName());
		map.put("createTime", entity.getCreatetime());
		// The context lookup is keyed only on customer name and the message's create time, not on
		// its id.
		List<Map> list = this.chatMessageDao.findContext(map);
		result.setModel(list);
		return result;
	}
	
	@Override
	public PageBean<ChatMessage> getPageOrder(String customerName,
			Integer pageNum, Integer pageSize, String sort, String order) {
		Map<String, Object> param = new HashMap<>();
		param.put("customerName", customerName);
		// sort and order go to the DAO exactly as given.
		param.put("sort", sort);
        param.put("order", order);
		PageHelper.startPage(pageNum, pageSize);
		List<ChatMessage> list = this.getBaseDao().findList(param);
		PageBean<ChatMessage> page = new PageBean<>(list);
		return page;
	}

}
