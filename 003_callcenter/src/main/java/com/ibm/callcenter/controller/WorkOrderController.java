/*
 * Serves REST endpoints under /login/workorder for work orders in two groups. The plain get,
 * findpage, add, update and delete endpoints call WorkOrderService's getById, findPage, save,
 * update and deleteById. The /servicer/ endpoints call createWorkOrder, updateWorkOrder,
 * sendWorkOrder and deleteWorkOrder. Each handler catches service exceptions, prints the stack
 * trace and returns a Result flagged Status.FALSE with a failure message. Handlers that change
 * data take the operator id from the CustServiceRep in the "admin" session attribute and pass it
 * along with fields copied out of the request.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.model.WorkOrder;
import com.ibm.callcenter.service.WorkOrderService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.SessionUtil;
import com.ibm.callcenter.util.Status;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 工单 前端控制器
 * </p>
 */
@RestController
@EnableDiscoveryClient
@RequestMapping("/login/workorder")
public class WorkOrderController {

    /**
     * Injected by Spring and shared by every handler in this controller.
     */
    @Autowired
    private WorkOrderService workOrderService;

    @GetMapping({"/{id}"})
    public Result<WorkOrder> getById(@PathVariable Long id) {
        Result result = new Result();
        result.setMessage("查询成功");
        result.setResult(Status.TRUE);
        if(id == null){
            result.setMessage("工单ID不能为空");
            result.setResult(Status.FALSE);
            return result;
        }
        WorkOrder workOrder = null;
        try{
            workOrder = workOrderService.getById(id);
        }catch (Exception e){
            e.printStackTrace();
            result.setMessage("查询失败");
            result.setResult(Status.FALSE);
            return result;
        }
        if(workOrder ==null){
            result.setMessage("该工单信息不存在");
            result.setResult(Status.FALSE);
            return result;
        }
        result.setModel(workOrder);
        return result;
    }

    @GetMapping({"/findpage"})
    public Result findPage(
            @RequestParam(value = "title",required = false) String title,
            @RequestParam(value = "priority",required = false) Integer priority,
            @RequestParam(value = "departId",required = false) Long departId,
            @RequestParam(value = "acceptor",required = false) Long acceptor,
            @RequestParam(value = "woClass",required = false) Long woClass,
            @RequestParam(value = "userName",required = false) String userName,
            @RequestParam(value = "userPhone",required = false) String userPhone,
            @RequestParam(value = "userWechat",required = false) String userWechat,
            @RequestParam(value = "userEmail",required = false) String userEmail,
            @RequestParam(value = "sourceChannel",required = false) Integer sourceChannel,
            @RequestParam(value = "status",required = false) Integer status,
            @RequestParam(value = "createBy",required = false) Long createBy,
            @RequestParam(value = "pageSize",required = false) Integer pageSize,
            @RequestParam(value = "pageNum",required = false) Integer pageNum){

        Result result = new Result();
        result.setMessage("查询成功");
        result.setResult(Status.TRUE);
        // Paging defaults to page 1 with 10 rows unless given; e.g. pageNum=3 alone asks for page
        // 3 with 10 rows.
        pageNum  =  pageNum==null ?  1 : pageNum;
        pageSize  =  pageSize==null ? 10 : pageSize;
        // Each row of the page is a Map<String,Object> as returned by the service, not a
        // WorkOrder.
        PageBean<Map<String,Object>> page = null;
        try{
            // All twelve filters are optional and are passed positionally in this exact order.
            // Adding a filter therefore means changing this call and the service signature in the
            // same order.
            page = workOrderService.findPage(title, priority,departId,acceptor, woClass,userName,userPhone,userWechat,userEmail,sourceChannel,status,createBy,pageNum,pageSize);
        }catch (Exception e){
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("查询失败！");
            return result;
        }
        result.setModel(page);
        return result;
    }




    @PostMapping({"/add"})
    public Result add(@Valid WorkOrder workOrder, HttpServletRequest request) {
        Result result = new Result();
        CustServiceRep admin = (CustServiceRep) SessionUtil.getSession("admin",request);
        Long operatorId = admin.getId();
        try{
            // Thirteen fields are copied from the bound WorkOrder plus operatorId, with the
            // submitted status forwarded unchanged, unlike in servicerAdd.
            result = workOrderService.save(workOrder.getTitle(),workOrder.getContent(),workOrder.getAttachUrl(),workOrder.getPriority(),workOrder.getDepartId(),workOrder.getAcceptor(),workOrder.getWoClass(),workOrder.getUserName(),workOrder.getUserPhone(),workOrder.getUserWechat(),workOrder.getUserEmail(),workOrder.getSourceChannel(),workOrder.getStatus(), operatorId);
        }catch (Exception e){
            // If save throws, result is still the fresh Result from above, now marked as failed.
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage( "新增失败!");
        }
        return result;
    }

    @PutMapping({"/update"})
    public Result update(@Valid WorkOrder workOrder, HttpServletRequest request) {
        Result result = new Result();
        CustServiceRep admin = (CustServiceRep)SessionUtil.getSession("admin",request);
        Long operatorId = admin.getId();
        try{
            result = workOrderService.update(workOrder.getId(),workOrder.getTitle(),workOrder.getContent(),workOrder.getAttachUrl(),workOrder.getPriority(),workOrder.getDepartId(),workOrder.getAcceptor(),workOrder.getWoClass(),workOrder.getUserName(),workOrder.getUserPhone(),workOrder.getUserWechat(),workOrder.getUserEmail(),workOrder.getSourceChannel(),workOrder.getStatus(), operatorId);
        }catch (Exception e){
            e.printStackTrace();
            result.setMessage("修改失败！");
            result.setResult(Status.FALSE);

        }

        return result;
    }

    @DeleteMapping({"/delete" + "/{id}"})
    public Result delete(@PathVariable(value="id",required = true) Long id) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("删除成功！");
        try{
            // Success is preset, so only an exception from deleteById turns the Result into a
            // failure.
            workOrderService.deleteById(id);
        }catch (Exception e){
            e.printStackTrace();
            result.setMessage("删除失败");
            result.setResult(Status.FALSE);
        }
        return result;
    }
    @PostMapping({"/servicer/add"})
    public Result servicerAdd(@Valid WorkOrder workOrder, HttpServletRequest request) {
        Result result = new Result();
        CustServiceRep custServiceRep= (CustServiceRep)SessionUtil.getSession("admin",request);
        Long operatorId = custServiceRep.getId();
        try{
            result = workOrderService.createWorkOrder(workOrder.getTitle(),workOrder.getContent(),workOrder.getAttachUrl(),workOrder.getPriority(),workOrder.getDepartId(),workOrder.getAcceptor(),workOrder.getWoClass(),workOrder.getUserName(),workOrder.getUserPhone(),workOrder.getUserWechat(),workOrder.getUserEmail(),workOrder.getSourceChannel(),1, operatorId);
        }catch (Exception e){
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage( "新增失败!");
        }
        return result;
    }

    @PutMapping({"/servicer/update"})
    public Result servicerUpdate(@Valid WorkOrder workOrder, HttpServletRequest request) {
        Result result = new Result();
        CustServiceRep admin = (CustServiceRep)SessionUtil.getSession("admin",request);
        Long operatorId = admin.getId();
        try{
            // Mirrors update field for field but goes through updateWorkOrder, and the service's
            // Result is returned as is.
            result = workOrderService.updateWorkOrder(workOrder.getId(),workOrder.getTitle(),workOrder.getContent(),workOrder.getAttachUrl(),workOrder.getPriority(),workOrder.getDepartId(),workOrder.getAcceptor(),workOrder.getWoClass(),workOrder.getUserName(),workOrder.getUserPhone(),workOrder.getUserWechat(),workOrder.getUserEmail(),workOrder.getSourceChannel(),workOrder.getStatus(), operatorId);
        }catch (Exception e){
            e.printStackTrace();
            result.setMessage("修改失败！");
            result.setResult(Status.FALSE);

        }

        return result;
    }
    @PutMapping({"/servicer/send"})
    public Result servicerSend(@RequestParam("id") Long id, @RequestParam("departId") Long departId,@RequestParam("toUserId") Long toUserId,@RequestParam("content") String content, HttpServletRequest request) {
        Result result = new Result();
        CustServiceRep admin = (CustServiceRep)SessionUtil.getSession("admin",request);
        Long operatorId = admin.getId();
        try{
            result = workOrderService.sendWorkOrder(id,departId,toUserId,content, operatorId);
        }catch (Exception e){
            e.printStackTrace();
            result.setMessage("指派失败！");
            result.setResult(Status.FALSE);

        }

        return result;
    }
    @PutMapping({"/servicer/delete"})
    public Result servicerDelete(@RequestParam("id") Long id, HttpServletRequest request) {
        Result result = new Result();
        CustServiceRep admin = (CustServiceRep)SessionUtil.getSession("admin",request);
        Long operatorId = admin.getId();
        try{
            result = workOrderService.deleteWorkOrder(id, operatorId);
        }catch (Exception e){
            e.printStackTrace();
            result.setMessage("删除失败！");
            result.setResult(Status.FALSE);

        }

        return result;
    }

}
