/*
 * Service built on BaseService for EmotionalWords and Long. It offers paged and plain queries by
 * type, word and status. Save takes no status, while update sets one.
 */
package com.ibm.callcenter.service;

import com.ibm.callcenter.model.EmotionalWords;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

import java.util.List;

public interface EmotionalWordsService extends BaseService<EmotionalWords,Long> {
    PageBean<EmotionalWords> findPage(Integer type, String word, Integer status, Integer pageNum, Integer pageSize);

    List<EmotionalWords> findList(Integer type, String word, Integer status);

    Result save(Integer type, String word, Long createBy);

    Result update(Long id, Integer type, String word, Integer status, Long updateBy);
}
