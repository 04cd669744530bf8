/*
 * Exposes create, update, delete and lookup endpoints for business classes, each forwarding
 * request parameters to BusinessClassService, or to CustServiceRepService for the approver lookup.
 * Save and update pass the session rep's id, read from the key "admin", as their last argument.
 * Most handlers return the service's Result directly. When the service throws, they return a fresh
 * Result marked FALSE with a failure message.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.service.BusinessClassService;
import com.ibm.callcenter.service.CustServiceRepService;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.SessionUtil;
import com.ibm.callcenter.util.Status;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@EnableDiscoveryClient
@RequestMapping("login/businessclass")
public class BusinessClassController {
	/**
	 * This service handles paging, saving, updating, deleting and listing business classes. Every
	 * call sits inside a try so that a thrown exception becomes a FALSE reply.
	 */
	@Autowired
	private BusinessClassService businessClassService;
	
	/**
	 * This service is used only to find the reps linked to a business id in getReviewByBusinissId.
	 */
	@Autowired
	private CustServiceRepService custServiceRepService;

	/**
	 * 分页查询
	 * @param name
	 * @param pageSize
	 * @param pageNum
	 * @return
	 */
	@GetMapping("findpage")
	public Result findPage(@RequestParam(value="name",required=false) String name,
			@RequestParam("pageSize")Integer pageSize,
			@RequestParam("pageNum")Integer pageNum) {
		// This is a bare Result with neither result nor message set. It reaches the caller only if
		// the service throws, after the catch has filled it in.
		Result result = new Result();
		try {
			result = businessClassService.findPage(name, pageSize, pageNum);
		}catch(Exception e) {
			result.setMessage("查询失败");
			result.setResult(Status.FALSE);
		}
		return result;
	}
	
	/**
	 * 新增
	 * @param name
	 * @param approverId
	 * @param request
	 * @return
	 */
	@PostMapping("save")
	public Result createBusinessClass(@RequestParam("name") String name,
			@RequestParam("approverId") Long approverId,
			@RequestParam("upLimited") Integer upLimited,
			HttpServletRequest request) {
		Result result = new Result();
		CustServiceRep admin = (CustServiceRep) SessionUtil.getSession("admin", request);
		try {
			// admin.getId() runs inside the try, so a null session rep becomes a "新增失败" reply and
			// not an unhandled exception.
			result = businessClassService.save(name, approverId,upLimited,admin.getId());
		}catch(Exception e) {
			result.setMessage("新增失败");
			result.setResult(Status.FALSE);
		}
		return result;
	}
	
	/**
	 * 修改
	 * @param name
	 * @param approverId
	 * @param request
	 * @return
	 */
	@RequestMapping("update")
	public Result updateBusinessClass(@RequestParam("id") Long id,
			@RequestParam("name") String name,
			@RequestParam("approverId") Long approverId,
			@RequestParam("upLimited") Integer upLimited,
			HttpServletRequest request) {
		Result result = new Result();
		CustServiceRep admin = (CustServiceRep) SessionUtil.getSession("admin", request);
		try {
			// The id picks the row to change. The rep id goes last, as in save, and a null session
			// rep fails inside the try.
			result = businessClassService.update(id, name, approverId,upLimited,admin.getId());
		}catch(Exception e) {
			result.setMessage("查询失败");
			result.setResult(Status.FALSE);
		}
		return result;
	}
	/**
	 * The reply is success unless deleteById throws, because its return value is not checked.
	 */
	@RequestMapping("delete")
	public Result delete(@RequestParam("id") Long id) {
		Result result = new Result();
		result.setMessage("success");
		result.setResult(Status.TRUE);
		try {
			businessClassService.deleteById(id);
		}catch(Exception e) {
			result.setMessage("删除失败");
			result.setResult(Status.FALSE);
		}
		return result;
	}

	@GetMapping("list")
	public Result list() {
		Result result = new Result();
		try {
			// This returns the service's Result unchanged. The fresh Result is used only when list
			// throws.
			result = businessClassService.list();
		}catch(Exception e) {
			result.setMessage("查询失败");
			result.setResult(Status.FALSE);
		}
		return result;
	}
	
	/**
	 * 查询业务对应的审核人
	 * @param businessId
	 * @return
	 */
	@GetMapping("getreviewebyid")
	public Result getReviewByBusinissId(@RequestParam("businessId") Long businessId){
		Result result = new Result();
		result.setMessage("success");
		result.setResult(Status.TRUE);
		try {
			// A raw Map with the single key "businessId" is the filter for findList. The returned
			// reps become the model of the preset success reply.
			Map map = new HashMap();
			map.put("businessId", businessId);
			result.setModel(custServiceRepService.findList(map));
		}catch(Exception e) {
			result.setMessage("查询失败");
			result.setResult(Status.FALSE);
		}
		return result;
	}
	
	
}
