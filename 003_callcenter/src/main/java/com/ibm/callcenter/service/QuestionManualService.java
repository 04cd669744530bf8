/*
 * Service built on BaseService for QuestionManual and Long. It has a paged search whose start and
 * end times are strings placed after the paging arguments, and a save that returns the record.
 */
package com.ibm.callcenter.service;

import com.ibm.callcenter.model.QuestionManual;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.base.BaseService;

public interface QuestionManualService extends BaseService<QuestionManual,Long> {

    PageBean<QuestionManual> findPage(String onDemand, String customerName, String message, String varietyClass, Integer pageNum, Integer pageSize, String startTime, String endTime) throws Exception;

    QuestionManual save(Long categoryId, String onDemand, String message, String questionType) throws Exception;
}
