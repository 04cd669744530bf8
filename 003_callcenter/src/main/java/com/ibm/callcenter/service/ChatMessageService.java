/*
 * Service built on BaseService for ChatMessage and Long. It has several paged queries, a context
 * lookup by Integer ID, and a page for one customer where the start and end times are passed as
 * strings.
 */
package com.ibm.callcenter.service;

import com.ibm.callcenter.model.ChatMessage;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

import java.util.Map;

public interface ChatMessageService extends BaseService<ChatMessage,Long> {
    PageBean<ChatMessage> findPage(Integer quotedTime, String msg, Integer msgType, Integer pageNum, Integer pageSize);

    PageBean<ChatMessage> findPageOrder(Integer quotedTime, String msg, Integer msgType, Integer pageNum, Integer pageSize);

    /**
     * Returns each row as a Map rather than as a ChatMessage.
     */
    PageBean<Map> findPageQA(String msg, Integer pageNum, Integer pageSize);

    Result findContext(Integer id);

    PageBean<ChatMessage> getPageOrder(String customerUuid, Integer pageNum, Integer pageSize, String startTime, String endTime);
}
