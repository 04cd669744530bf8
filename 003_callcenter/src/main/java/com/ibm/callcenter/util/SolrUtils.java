/*
 * Builds Solr HTTP clients for the core address that ConfigUtil returns for solr.core.addr when
 * the component is created, and closes the latest client.
 */
package com.ibm.callcenter.util;

import java.io.IOException;

import org.apache.solr.client.solrj.SolrClient;
import org.apache.solr.client.solrj.impl.HttpSolrClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SolrUtils {

    private static Logger logger = LoggerFactory.getLogger(SolrUtils.class);

    /**
     * Holds only the most recent client; each getSolrClientInstance call replaces it, so close()
     * closes that client and not earlier ones.
     */
    private SolrClient client;
    private String solrCoreUrl = ConfigUtil.getStringValue("solr.core.addr");

    // 获取Solr客户端实例：每次调用都创建新的Solr客户端对象
    public SolrClient getSolrClientInstance() {
        // 初始化Solr客户端
        if (logger.isDebugEnabled()) logger.debug("开始初始化SolrClient实例");
        try {
            client = new HttpSolrClient(solrCoreUrl);
            return client;
        } catch (Exception e) {
            e.printStackTrace();
            if (logger.isDebugEnabled()) logger.debug("初始化SolrClient实例失败:{}", e.getMessage());
        }
        return null;
    }

    // 关闭Solr客户端连接
    public void close() {
        try {
            // client is null until getSolrClientInstance succeeds, so calling close first throws a
            // NullPointerException, which the IOException catch does not handle.
            client.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
