/*
 * Service built on BaseService for PoliteWord and Long. It offers paged and plain queries by type
 * and content. Save and update also take a remark, plus createBy or updateBy.
 */
package com.ibm.callcenter.service;

import com.ibm.callcenter.model.PoliteWord;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

import java.util.List;

public interface PoliteWordService extends BaseService<PoliteWord,Long> {

   PageBean<PoliteWord> findPage(Integer type, String content, Integer pageNum, Integer pageSize);

    List<PoliteWord> findList(Integer type, String content);

   Result save(Integer type, String content, String remark, Long createBy);

    Result update(Long id, Integer type, String content, String remark, Long updateBy);
}
