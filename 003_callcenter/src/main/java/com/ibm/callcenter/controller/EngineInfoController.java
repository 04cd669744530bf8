/*
 * Serves one paged listing of engine records under login/engine. Paging defaults to page 1 with 10
 * rows, and the service's page is wrapped in a Result, or the Result is FALSE with the message
 * error if the service throws.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.service.EngineInfoService;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("login/engine")
public class EngineInfoController {

    @Autowired
    private EngineInfoService engineInfoService;

    /**
     * Mapped without a method, so Spring accepts any HTTP method on this path.
     */
    @RequestMapping("findpage")
    public Result findPage(
            @RequestParam(value = "pageSize", required = false) Integer pageSize,
            @RequestParam(value = "pageNum", required = false) Integer pageNum){
        pageNum = (pageNum == null) ? 1 : pageNum;
        pageSize = (pageSize == null) ? 10 : pageSize;
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");
        try {
            // The first two arguments are always null here, so this endpoint applies no filter.
            result.setModel(engineInfoService.findPage(null, null, pageNum, pageSize));
        } catch (Exception e) {
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("error");
        }
        return result;
    }
}
