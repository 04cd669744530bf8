package com.ibm.callcenter.service;

import com.ibm.callcenter.model.SolrHist;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

import java.io.IOException;

import org.apache.solr.client.solrj.SolrServerException;

/**
 * Solr上传文件业务类
 */
public interface SolrHistService extends BaseService<SolrHist,Long> {
    /**
     * 上传文件保存历史信息
     * @param name
     * @param path
     * @param type
     * @param content
     * @return
     * @throws IOException
     * @throws SolrServerException
     */
    Result save(String name,String path,String type, String content, Long creatorId)throws IOException, SolrServerException;

    /**
     * 修改上传文件信息
     * @param id
     * @param name
     * @param path
     * @param type
     * @param updaterId
     * @param status
     * @return
     * @throws IOException
     * @throws SolrServerException
     */
    Result update(Long id,String name,String path,String type,Long updaterId,Integer status)throws IOException, SolrServerException ;

    /**
     * 根据id查询文件信息
     * @param id
     * @param name
     * @param status
     * @param pageNo
     * @param pageSize
     * @return
     */
    PageBean findPageByName(Long id,String name, Integer status, Integer pageNo, Integer pageSize);

    /**
     * 查询更新历史记录
     * @param status
     * @param pageNo
     * @param pageSize
     * @return
     */
    PageBean findPageGroupByName(Integer status, Integer pageNo,Integer pageSize);
}
