/*
 * Serves paged lookups and state changes for apply records on behalf of the rep stored in the
 * session under the key "admin". Each handler builds a Result, reads that rep, makes one call to
 * ApplyRecordService and turns any exception into result FALSE with message "error". The query
 * pairs differ only in where the rep's id goes: in the first id argument with null in the second,
 * or the other way round. The apply and review handlers return the service's own Result in place
 * of the preset one.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.service.ApplyRecordService;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.SessionUtil;
import com.ibm.callcenter.util.Status;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * 申请进度报告查询
 */
@RestController
@RequestMapping("login/applyrecord")
public class ApplyRecordController {
	/**
	 * Injected by Spring. Every handler gets its data from one call on this service, and the
	 * controller keeps no other state between requests.
	 */
	@Autowired
	private ApplyRecordService applyRecordService;
	
	/**
	 * 进行进度查询
	 * @param status
	 * @param pageNum
	 * @param pageSize
	 * @return
	 */
	@RequestMapping("findpagebyapply")
	public Result findPageApply(@RequestParam(value="status",required=false) Integer status,
			@RequestParam(value="pageNum",required=false) Integer pageNum,
			@RequestParam("pageSize")Integer pageSize,
			HttpServletRequest request) {
		// The reply starts as success. Only the catch below changes it, so a query that returns
		// normally always answers success, whatever the model holds.
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		// If this yields null, the cast keeps it null and the getId call inside the try throws a
		// NullPointerException, which the catch turns into the error reply.
		CustServiceRep sysAdmin = (CustServiceRep)SessionUtil.getSession("admin", request);
		try {
			// The rep's id goes in the first id argument and null in the second. pageSize is
			// passed before pageNum, the reverse of the request order, and pageNum may be null
			// because it is optional.
			result.setModel(applyRecordService.findPage(sysAdmin.getId(),null,status,pageSize,pageNum));
		}catch(Exception e){
			// Any exception, including a null session rep, replaces the preset success with FALSE
			// and "error". The model stays unset and nothing is logged.
			result.setResult(Status.FALSE);
			result.setMessage("error");
		}
		return result;
	}
	
	/**
	 * 进行进度查询
	 * @param status
	 * @param pageNum
	 * @param pageSize
	 * @return
	 */
	@RequestMapping("findpagebyreview")
	public Result findPageReview(@RequestParam(value="status",required=false) Integer status,
			@RequestParam(value="pageNum",required=false) Integer pageNum,
			@RequestParam("pageSize")Integer pageSize,
			HttpServletRequest request) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		CustServiceRep sysAdmin = (CustServiceRep)SessionUtil.getSession("admin", request);
		try {
			// This is the same call as findPageApply with the id arguments swapped: null goes
			// first and the rep's id second, so the service filters on the second id instead of
			// the first.
			result.setModel(applyRecordService.findPage(null,sysAdmin.getId(),status,pageSize,pageNum));
		}catch(Exception e){
			result.setResult(Status.FALSE);
			result.setMessage("error");
		}
		return result;
	}
	
	/**
	 * 	进行历史查询
	 * @param status
	 * @param pageNum
	 * @param pageSize
	 * @return
	 */
	@RequestMapping("findapplyfinishpage")
	public Result findApplyFinishPageReview(@RequestParam(value="status",required=false) Integer status,
			@RequestParam(value="pageNum",required=false) Integer pageNum,
			@RequestParam("pageSize")Integer pageSize,
			HttpServletRequest request) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		CustServiceRep sysAdmin = (CustServiceRep)SessionUtil.getSession("admin", request);
		try {
			// This uses the argument layout of findPageApply but calls findFinishPage, so the
			// rep's id again fills the first id argument.
			result.setModel(applyRecordService.findFinishPage(sysAdmin.getId(),null,status,pageSize,pageNum));
		}catch(Exception e){
			result.setResult(Status.FALSE);
			result.setMessage("error");
		}
		return result;
	}
	
	/**
	 * 	进行历史查询
	 * @param status
	 * @param pageNum
	 * @param pageSize
	 * @return
	 */
	@RequestMapping("findfinishpage")
	public Result findFinishPageReview(@RequestParam(value="status",required=false) Integer status,
			@RequestParam(value="pageNum",required=false) Integer pageNum,
			@RequestParam("pageSize")Integer pageSize,
			HttpServletRequest request) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		CustServiceRep sysAdmin = (CustServiceRep)SessionUtil.getSession("admin", request);
		try {
			// This is findFinishPage with the id arguments swapped, matching the layout of
			// findPageReview.
			result.setModel(applyRecordService.findFinishPage(null,sysAdmin.getId(),status,pageSize,pageNum));
		}catch(Exception e){
			result.setResult(Status.FALSE);
			result.setMessage("error");
		}
		return result;
	}
	

	/**
	 * The query filters only by fileName, never by the session user.
	 */
	@RequestMapping("findpageversion")
	public Result findPageVersion(@RequestParam(value="fileName",required=false) String fileName,
			@RequestParam(value="pageNum",required=false) Integer pageNum,
			@RequestParam("pageSize")Integer pageSize,
			HttpServletRequest request) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		CustServiceRep sysAdmin = (CustServiceRep)SessionUtil.getSession("admin", request);
		try {
			result.setModel(applyRecordService.findPageVersion(fileName,pageSize,pageNum));
		}catch(Exception e){
			result.setResult(Status.FALSE);
			result.setMessage("error");
		}
		return result;
	}
	
	
	/**
	 * 进行申请列表查询
	 * @param pageNum
	 * @param pageSize
	 * @return
	 */
	@RequestMapping("findpagebyfile")
	public Result findPageFile(@RequestParam(value="pageNum",required=false) Integer pageNum,
			@RequestParam("pageSize")Integer pageSize,
			HttpServletRequest request) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		CustServiceRep sysAdmin = (CustServiceRep)SessionUtil.getSession("admin", request);
		try {
			// The first argument is the fixed value 2 and not a request value, so callers cannot
			// change it. Only the paging comes from the request.
			result.setModel(applyRecordService.findPageFile(2,pageSize,pageNum));
		}catch(Exception e){
			result.setResult(Status.FALSE);
			result.setMessage("error");
		}
		return result;
	}
	
	/**
	 * 申请
	 * @param fileName
	 * @param url
	 * @param comment
	 * @param reviewId
	 * @param businessId
	 * @param request
	 * @return
	 */
	@RequestMapping("apply")
	public Result apply(@RequestParam("fileName")String fileName,
			@RequestParam("url")String url,
			@RequestParam("comment")String comment,
			@RequestParam("reviewId")Long reviewId,
			@RequestParam("businessId") Long businessId,
			HttpServletRequest request) {
		// These presets never reach the caller unchanged. A normal return replaces result with the
		// service's Result, and an exception overwrites both fields in the catch.
		Result result = new Result();
		result.setMessage("success");
		result.setResult(Status.TRUE);
		CustServiceRep sysAdmin = (CustServiceRep)SessionUtil.getSession("admin", request);
		try {
			// The rep's id is passed twice, as the first argument and the last, with null and 0
			// between them. reviewId and businessId come straight from the request.
			result = applyRecordService.apply(sysAdmin.getId(), reviewId, businessId, fileName, url, comment,null,0,sysAdmin.getId());
		}catch (Exception e) {
			// Unlike the query handlers, the write handlers print the stack trace before setting
			// the error fields on the preset Result.
			e.printStackTrace();
			result.setMessage("error");
			result.setResult(Status.FALSE);
		}
		return result;
	}
	
	/**
	 * 审核
	 * @param id
	 * @param comment
	 * @param status
	 * @param request
	 * @return
	 */
	@RequestMapping("reviewbig")
	public Result reviewBig(@RequestParam("id")Long id,
			@RequestParam("comment")String comment,
			@RequestParam("status") Integer status,
			HttpServletRequest request) {
		Result result = new Result();
		result.setMessage("success");
		result.setResult(Status.TRUE);
		CustServiceRep sysAdmin = (CustServiceRep)SessionUtil.getSession("admin", request);
		try {
			// The reviewing rep's id goes last. The id picks the record, and comment and status
			// are passed on from the request without any check here.
			result = applyRecordService.reviewBig(id, comment, status, sysAdmin.getId());
		}catch (Exception e) {
			e.printStackTrace();
			result.setMessage("error");
			result.setResult(Status.FALSE);
		}
		return result;
	}
	
	/**
	 * 审核
	 * @param id
	 * @param comment
	 * @param status
	 * @param request
	 * @return
	 */
	@RequestMapping("reviewlittle")
	public Result reviewLittle(@RequestParam("id")Long id,
			@RequestParam("comment")String comment,
			@RequestParam("status") Integer status,
			HttpServletRequest request) {
		Result result = new Result();
		result.setMessage("success");
		result.setResult(Status.TRUE);
		CustServiceRep sysAdmin = (CustServiceRep)SessionUtil.getSession("admin", request);
		try {
			// This follows the same flow as reviewBig but calls reviewLittle. Its message and
			// model are whatever the service set.
			result = applyRecordService.reviewLittle(id, comment, status, sysAdmin.getId());
		}catch (Exception e) {
			e.printStackTrace();
			result.setMessage("error");
			result.setResult(Status.FALSE);
		}
		return result;
	}
	
	
	
}
