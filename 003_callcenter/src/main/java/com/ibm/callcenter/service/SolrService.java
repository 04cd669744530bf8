package com.ibm.callcenter.service;

import com.ibm.callcenter.util.Result;

import java.io.IOException;

import org.apache.solr.client.solrj.SolrServerException;

/**
 * Solr的接口服务
 */
public interface SolrService {

    /**
     * 更新索引根据上传的文件
     * @param filePath
     * @param content
     * @param path
     * @param type
     * @return
     * @throws IOException
     * @throws SolrServerException
     */
    public Result updateIndexFromFile(String filePath, String content, String path, String type) throws IOException, SolrServerException;

    /**
     * 查询
     * @param keyword
     * @param pageNo
     * @param pageSize
     * @return
     * @throws SolrServerException
     * @throws IOException
     */
    public Result query(String keyword, Integer pageNo, Integer pageSize) throws IOException, SolrServerException;

}
