package com.ibm.callcenter.client;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 与xiaom后台交互API
 */
@FeignClient(value = "ibm-server-xiaom")
public interface XiaomServiceClient {

    /**
     * 敏感词库重新加载服务接口
     */
    @RequestMapping(value = "/sensitive/reload")
    void reloadMap();
}
