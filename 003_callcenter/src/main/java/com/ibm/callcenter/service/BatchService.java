/*
 * Service built on BaseService for Batch and Long. It creates a batch from a list of IDs and a
 * user ID, saves a batch from its separate fields, and pages batches.
 */
package com.ibm.callcenter.service;

import com.ibm.callcenter.model.Batch;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

import java.util.Date;
import java.util.List;

public interface BatchService extends BaseService<Batch,Long> {
    Result createAnalyzeDocumentBatch(List<Long> ids, Long userId ) throws Exception;

    Batch saveBatch(String fileName, String path, String type, Integer status, Integer totalCount, String remark, Date createAt, Long createBy) throws Exception;

    /**
     * Here type comes after pageNum and pageSize, not before them.
     */
    PageBean<Batch> findPage(Integer status, Integer pageNum, Integer pageSize, Integer type);
}
