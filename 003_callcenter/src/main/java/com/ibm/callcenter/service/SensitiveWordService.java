package com.ibm.callcenter.service;

import com.ibm.callcenter.model.SensitiveWord;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

import java.util.List;

/**
 * 敏感词业务类
 */
public interface SensitiveWordService extends BaseService<SensitiveWord,Long> {

    /**
     * 分页查询
     * @param type
     * @param pageNo
     * @param pageSize
     * @return
     */
    PageBean<SensitiveWord> findPage(Integer type, String word, Integer status, Integer pageNo, Integer pageSize);

    /**
     * 查询
     * @param type
     * @param word
     * @param status
     * @return
     */
    List<SensitiveWord> findList(Integer type, String word, Integer status);

    /**
     * 添加敏感词
     * @param type
     * @param word
     * @param creatorId
     * @return
     */
    Result save(Integer type,String word,Long creatorId);
    /**
     * 修改敏感词
     * @param id
     * @param type
     * @param word
     * @param status
     * @param updaterId
     * @return
     */
    Result update(Long id,Integer type,String word,Integer status,Long updaterId);
}
