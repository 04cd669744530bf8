package com.ibm.callcenter.service;

import com.ibm.callcenter.model.SynonymSentence;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

import java.util.List;

/**
 * 同义句业务类
 */
public interface SynonymSentenceService extends BaseService<SynonymSentence,Long> {

    /**
     * 查询（分页）
     * @param content
     * @param questionId
     * @param status
     * @param pageNo
     * @param pageSize
     * @return
     */
    PageBean<SynonymSentence> findPage(Integer status, String content, Long questionId, Integer pageNo, Integer pageSize);

    /**
     * 查询list
     * @param status
     * @param content
     * @param questionId
     * @return
     */
    List<SynonymSentence> findList(Integer status, String content, Long questionId);

    /**
     * 保存
     * @param status
     * @param content
     * @param questionId
     * @param type
     * @param sort
     * @param creatorId
     * @return
     */
    Result save(Integer status, String content, Long questionId, Integer type, Integer sort, Long creatorId);

    /**
     * 修改
     * @param id
     * @param status
     * @param content
     * @param questionId
     * @param type
     * @param sort
     * @param updaterId
     * @return
     */
    Result update(Long id,Integer status, String content,Long questionId,Integer type,Integer sort,Long updaterId);

    /**
     * 根据主问题查询同义句
     * @param mainAsQid
     * @param pageNo
     * @param pageSize
     * @return
     */
    PageBean getSynByQuestionId(Integer mainAsQid,Integer pageNo,Integer pageSize);
}
