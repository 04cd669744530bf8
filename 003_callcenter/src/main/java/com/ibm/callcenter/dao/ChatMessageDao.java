package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.ChatMessage;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;
import java.util.Map;

/**
 * Data-access interface for ChatMessage rows keyed by Long, adding ordered, question-answer and
 * context queries that take a parameter map.
 */
public interface ChatMessageDao extends BaseDao<ChatMessage, Long> {

	List<ChatMessage> findListOrderBy(Map<String, Object> map);

	List<Map> findListQA(Map<String, Object> map);

	List<Map> findContext(Map<String, Object> map);

	/**
	 * Takes an Integer id, unlike the Long key type given to BaseDao.
	 */
	ChatMessage getById(Integer parentId);
}
