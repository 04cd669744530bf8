/*
 * Service built on BaseService for ApplyRecord and Long. It offers four paged queries that return
 * rows as maps, an apply step, and two review steps. The apply and review steps may throw
 * IOException or SolrServerException. It also has a call that turns one file path into another
 * String.
 */
package com.ibm.callcenter.service;

import com.ibm.callcenter.model.ApplyRecord;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

import java.io.IOException;
import java.util.Map;

import org.apache.solr.client.solrj.SolrServerException;

public interface ApplyRecordService extends BaseService<ApplyRecord,Long> {
    PageBean<Map> findPage(Long id, Long deptId, Integer status, Integer pageNum, Integer pageSize);

    PageBean<Map> findFinishPage(Long id, Long deptId, Integer status, Integer pageNum, Integer pageSize);

    PageBean<Map> findPageFile(Integer type,Integer pageNum, Integer pageSize);

    PageBean<Map> findPageVersion(String fileCode,Integer pageNum, Integer pageSize);

    /**
     * Takes nine arguments, and several of them share the type Long or String. A call with swapped
     * arguments still compiles, so callers must keep the order exactly.
     */
    Result apply(Long id, Long applyBy, Long versionId, String fileCode, String filePath, String content, String reason, Integer stage, Long dept) throws IOException, SolrServerException;

    /**
     * reviewBig and reviewLittle have the same signature, so the method name alone decides which
     * review runs.
     */
    Result reviewBig(Long id, String reason, Integer result,Long userId) throws IOException, SolrServerException;

    Result reviewLittle(Long id, String reason, Integer result,Long userId) throws IOException, SolrServerException;

    String castAndCopyFile(String filePath);
}
