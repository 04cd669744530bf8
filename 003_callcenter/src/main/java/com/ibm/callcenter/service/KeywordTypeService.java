/*
 * Service built on BaseService for KeywordType and Long. The paged query, plain list, save and
 * update all take the same four fields: keyword type, message content, check condition and hand
 * action.
 */
package com.ibm.callcenter.service;

import com.ibm.callcenter.model.KeywordType;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

import java.util.List;

public interface KeywordTypeService extends BaseService<KeywordType,Long> {
    PageBean<KeywordType> findPage(Integer keywordType, String messageContent, String checkCondition, Integer handAction, Integer pageNum, Integer pageSize);

    List<KeywordType> findList(Integer keywordType, String messageContent, String checkCondition, Integer handAction);

    /**
     * Save adds createBy to those fields, and update adds id and updateBy.
     */
    Result save(Integer keywordType, String messageContent, String checkCondition, Integer handAction, Long createBy);

    Result update(Long id, Integer keywordType, String messageContent, String checkCondition, Integer handAction, Long updateBy);
}
