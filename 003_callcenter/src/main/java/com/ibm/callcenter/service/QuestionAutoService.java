/*
 * Service built on BaseService for QuestionAuto and Long. It offers a filtered paged search,
 * sending a question and answer by ID, update, a status change, and Excel export of chosen IDs or
 * of all records.
 */
package com.ibm.callcenter.service;

import com.ibm.callcenter.model.QuestionAuto;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

import java.io.IOException;
import java.util.List;

public interface QuestionAutoService extends BaseService<QuestionAuto,Long> {
    PageBean<QuestionAuto> findPage(String onDemand, String customerName, String message, String varietyClass, String professionalCategory, Integer status, Integer pageNum, Integer pageSize) throws Exception;

    Result sendToQuestionT(Long id, String question, String answer) throws Exception;

    Result update(Long qaId,String question, String answer, String filePath) throws Exception;

    /**
     * Unlike update and sendToQuestionT, this call declares no checked exception.
     */
    Result updateStatus(Long qaId, Integer status);

    Result exportExcel(List<Long> qaId) throws IOException;

    Result exportAllExcel() throws IOException;
}
