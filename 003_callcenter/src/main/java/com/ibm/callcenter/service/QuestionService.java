package com.ibm.callcenter.service;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.model.Question;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

import java.util.List;

/**
 * 问题业务类
 */
public interface QuestionService extends BaseService<Question,Long> {
    /**
     * 包含查询参数的分页查询
     * @param title
     * @param content
     * @param answer
     * @param remark
     * @param typeId
     * @param status
     * @param pageNo
     * @param startTime
     * @param endTime
     * @return
     * @throws Exception
     */
    PageBean<Question> findPage(String title, String content, String answer, String remark, Long typeId, Integer status, Integer pageNo, String startTime, String endTime)  throws Exception;

    /**
     * 保存问题
     * @param title
     * @param content
     * @param answer
     * @return
     * @throws Exception
     */
    Question save(Long typeId, String title, String content, String answer) throws Exception;

    /**
     * 保存主问题
     * @param title
     * @param content
     * @param answer
     * @return
     * @throws Exception
     */
    Question save(Long typeId, String title, String content, String answer,Integer pageNo, String startTime, String endTime) throws Exception;
    /**
     * 批量引入问题
     * @param filePath
     * @return
     * @throws Exception
     */
    Result importBatch(String filePath, CustServiceRep custServiceRep) throws Exception;

    /**
     * 保存主问题和同义词
     * @param title
     * @param content
     * @param synonyms
     * @return
     */

            Question saveQuestionAndSynQuestion(String title,String content,List synonyms,Integer status, String creator,Long typeId,String remark,String answer)throws Exception;

    /**
     * 删除问题
     * @param id
     */
    void delete(Long id);
}
