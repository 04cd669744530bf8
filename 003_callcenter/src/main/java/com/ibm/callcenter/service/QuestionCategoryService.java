/*
 * Service built on BaseService for QuestionCategory and Long. It offers paged and plain queries by
 * name and ID, and save and update with name, parent ID and product ID.
 */
package com.ibm.callcenter.service;

import com.ibm.callcenter.model.QuestionCategory;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

import java.util.List;

public interface QuestionCategoryService extends BaseService<QuestionCategory,Long> {

    PageBean<QuestionCategory> findPage(String name, Long id, Integer pageNum,Integer rows);

    List<QuestionCategory> findList(String categoryName, Long id);

    Result save(String name, Long parentId, Long prodId, Long createBy);

    Result update(Long id, String name, Long parentId, Long prodId, Long updateBy);

}
