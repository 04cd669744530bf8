package com.ibm.callcenter.service;

import com.ibm.callcenter.model.SynonymWord;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

import java.util.List;

/**
 * 同义词业务类
 */
public interface SynonymWordService extends BaseService<SynonymWord,Long> {

    /**
     * 查询(分页)
     * @param type
     * @param word
     * @param questionId
     * @param pageNo
     * @param pageSize
     * @return
     */
    PageBean<SynonymWord> findPage(Integer type, String word,Long questionId, Integer pageNo, Integer pageSize);

    /**
     * 查询
     * @param type
     * @param word
     * @param questionId
     * @return
     */
    List<SynonymWord> findList(Integer type, String word,Long questionId);

    /**
     * 保存
     * @param type
     * @param word
     * @param questionId
     * @param creatorId
     * @return
     */
    Result save(Integer type,String word,Long questionId,Long creatorId);

    /**
     * 修改
     * @param id
     * @param type
     * @param word
     * @param questionId
     * @param updaterId
     * @return
     */
    Result update(Long id,Integer type,String word,Long questionId,Long updaterId);
}
