/*
 * Handles customer ratings under /login/customerjudge: a filtered paged list, counts per type, and
 * a JSON endpoint that stores a new rating. Each handler calls CustomerJudgeService and wraps the
 * outcome in a Result. Success carries Status.TRUE, and any failure carries the code 10001, with
 * the exception printed rather than thrown.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.CountByType;
import com.ibm.callcenter.model.CustomerJudge;
import com.ibm.callcenter.service.CustomerJudgeService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 客户评价记录表(CustomerJudge)表控制层
 *
 */
@RestController
@RequestMapping("/login/customerjudge")
public class CustomerJudgeController{

	@Autowired
	private CustomerJudgeService customerJudgeService;

	/**
	 * No HTTP method is set, so any method reaches this handler. Every filter is optional and
	 * passed as is, including null page values, with no defaults applied here; note that pageSize
	 * comes before pageNum in the service call.
	 */
	@RequestMapping("/pages")
	public Result<PageBean<CustomerJudge>> findList(
			@RequestParam(value = "servicerKey", required = false) Integer servicerKey,
			@RequestParam(value = "customerKey", required = false) String customerKey,
			@RequestParam(value = "judgeType", required = false) Integer judgeType,
			@RequestParam(value = "customerStatus", required = false) Integer customerStatus,
			@RequestParam(value = "judgeStatus", required = false) Integer judgeStatus,
			@RequestParam(value = "beginTime", required = false) Date beginTime,
			@RequestParam(value = "endTime", required = false) Date endTime,
			@RequestParam(value = "pageSize", required = false) Integer pageSize,
			@RequestParam(value = "pageNum", required = false) Integer pageNum
	) {
		Result<PageBean<CustomerJudge>> result = new Result<>();
		try {
			PageBean<CustomerJudge> page = customerJudgeService.findPage(servicerKey, customerKey, judgeType, customerStatus, judgeStatus, beginTime, endTime, pageSize, pageNum);
			result.setModel(page);
			result.setResult(Status.TRUE);
			result.setMessage("查询成功");
		}catch (Exception e) {
			e.printStackTrace();
			// Failures use the literal code 10001 instead of a Status constant.
			result.setResult(10001);
			result.setMessage("查询失败");
		}
		return result;
	}

	/**
	 * Returns the service's per-type counts as the model; no parameters are taken.
	 */
	@RequestMapping("/counts")
	public Result<List<CountByType>> countTypes(){
		Result<List<CountByType>> result = new Result<>();
		try {
			List<CountByType> counts = customerJudgeService.countTypes();
			result.setModel(counts);
			result.setResult(Status.TRUE);
			result.setMessage("查询成功");
		}catch (Exception e) {
			e.printStackTrace();
			result.setResult(10001);
			result.setMessage("查询失败");
		}
		return result;
	}

	/**
	 * Only JSON bodies are accepted; the raw string is parsed by hand with org.json.
	 */
	@PostMapping(value = "/save",consumes = "application/json")
	public Result save(@RequestBody String body){
		Result result = new Result();
		String customerKey;
		String serviceKey = null;
		String remark = null;
		Integer judgeType;
		// judgeStatus defaults to 0 when the body omits it, while serviceKey and remark default to
		// null.
		Integer judgeStatus = 0;
		try {
			JSONObject jsonObject = new JSONObject(body);
			 // customerKey and judgeType are read without a has() check, so a body missing either
			 // one throws JSONException and gets the bad-JSON reply; for example,
			 // {"customerKey":"c1"} fails on judgeType.
			 customerKey = jsonObject.getString("customerKey");
			 if (jsonObject.has("serviceKey")){
				 serviceKey = jsonObject.getString("serviceKey");
			 }
			 if (jsonObject.has("remark")){
				 remark = jsonObject.getString("remark");
			 }
			 judgeType = jsonObject.getInt("judgeType");
			 if (jsonObject.has("judgeStatus")){
				 judgeStatus = jsonObject.getInt("judgeStatus");
			 }
		} catch (JSONException e) {
			e.printStackTrace();
			result.setResult(10001);
			result.setMessage("失败，传输json有误");
			return result;
		}
		// A customerKey that is present but empty gets past parsing and is rejected here.
		if (StringUtils.isEmpty(customerKey)){
			result.setResult(10001);
			result.setMessage("用户的customerKey不能为空");
			return result;
		}
		try{
			CustomerJudge customerJudge = new CustomerJudge();
			customerJudge.setCustomerKey(customerKey);
			customerJudge.setServicerKey(serviceKey);
			customerJudge.setJudgeType(judgeType);
			customerJudge.setJudgeStatus(judgeStatus);
			// The creation time is stamped on the server at save time, and the JSON remark field
			// is stored as the rating's content.
			customerJudge.setCreateTime(new Date());
			customerJudge.setContent(remark);
			customerJudgeService.save(customerJudge);
			result.setResult(Status.TRUE);
			result.setMessage("评价成功");
		}catch (Exception e){
			e.printStackTrace();
			result.setResult(10001);
			result.setMessage("评价失败");
		}
		return result;
	}

}
