/*
 * Returns the history records of one work order by passing the required workId to
 * WorkOrderHistService and returning its Result unchanged.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.service.WorkOrderHistService;
import com.ibm.callcenter.util.Result;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 工单历史 前端控制器
 * </p>
 */
@RestController
@RequestMapping("login/workOrderHist")
public class WorkOrderHistController {

    @Autowired
    private WorkOrderHistService workOrderHistService;

    @GetMapping("list")
    public Result<List<Map<String, Object>>>  list(@RequestParam("workId") Long workId){
        return workOrderHistService.findList(workId);
    }
}
