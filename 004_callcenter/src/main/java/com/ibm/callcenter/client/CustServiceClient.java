package com.ibm.callcenter.client;

import java.util.Map;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 客服接口接口API
 */
@FeignClient(value = "ibm-server-api")
public interface CustServiceClient {

    /**
     * 查询分页客服代表
     */
    @RequestMapping(value = "/login/custservice/findpage")
    Map<String, Object> findCustServiceRep(@RequestParam(value = "realName", required = false) String realName,
                            @RequestParam(value = "nickName", required = false) String nickName,
                            @RequestParam(value = "status", required = false) Integer statusId,
                            @RequestParam(value = "departId", required = false) Long departId,
                            @RequestParam(value = "isDefault", required = false) Integer isDefault,
                            @RequestParam(value = "pageSize", required = false) Integer pageSize,
                            @RequestParam(value = "pageNum", required = false) Integer pageNum);


}
