/*
 * Serves the sensitive-message endpoints under /login/sensitive/msg. It offers a detail page of
 * ServicerSensitiveMsg rows filtered by type, servicer id and customer id, a paged summary of
 * SensitiveMsgInfo, and counts grouped by type. Each handler calls ServicerSensitiveMsgService,
 * sets Status.TRUE and the model on success, and on an exception prints the stack trace and sets
 * the code 10001.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.CountByType;
import com.ibm.callcenter.model.SensitiveMsgInfo;
import com.ibm.callcenter.model.ServicerSensitiveMsg;
import com.ibm.callcenter.service.ServicerSensitiveMsgService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/login/sensitive/msg")
public class SensitiveMsgController {

	@Autowired
	private ServicerSensitiveMsgService servicerSensitiveMsgService; 
	
	
	/**
	 * Both page methods share a name but differ in parameters; Spring routes to them by path. The
	 * filters reach findPage in the order servicerId, customerId, type, and no paging defaults are
	 * applied here. The last two arguments are always null from this endpoint.
	 */
	@RequestMapping("/detail/page")
	public Result<PageBean<ServicerSensitiveMsg>> page(@RequestParam(value="type", required=false) Integer type, 
									  @RequestParam(value="servicerId", required=false) String servicerId,
									  @RequestParam(value="customerId", required=false) String customerId,
									  @RequestParam(value="pageSize", required=false) Integer pageSize,
									  @RequestParam(value="pageNum", required=false) Integer pageNum) {
		Result<PageBean<ServicerSensitiveMsg>> result = new Result<PageBean<ServicerSensitiveMsg>>();
		try {
			PageBean<ServicerSensitiveMsg> page = servicerSensitiveMsgService.
					findPage(servicerId, customerId, type, pageSize, pageNum, null, null);
			result.setModel(page);
			result.setResult(Status.TRUE);
			result.setMessage("查询成功");
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(10001);
			result.setMessage("查询失败");
		}
		return result;
	}
	
	
	/**
	 * Takes only paging parameters, passed as received, with the two trailing service arguments
	 * always null.
	 */
	@RequestMapping("/info/page")
	public Result<PageBean<SensitiveMsgInfo>> page(@RequestParam(value="pageSize", required=false) Integer pageSize,
												   @RequestParam(value="pageNum", required=false) Integer pageNum) {
		Result<PageBean<SensitiveMsgInfo>> result = new Result<PageBean<SensitiveMsgInfo>>();
		try {
			PageBean<SensitiveMsgInfo> page = servicerSensitiveMsgService.
					findTotalInfoList(pageSize, pageNum, null, null);
			result.setModel(page);
			result.setResult(Status.TRUE);
			result.setMessage("查询成功");
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(10001);
			result.setMessage("查询失败");
		}
		return result;
	}
	
	
	@RequestMapping("/counts")
	public Result<List<CountByType>> countSensitive() {
		Result<List<CountByType>> result = new Result<List<CountByType>>();
		try {
			// The list from countTypes becomes the model as returned, with no filtering or paging.
			List<CountByType> counts = servicerSensitiveMsgService.countTypes();
			result.setModel(counts);
			result.setResult(Status.TRUE);
			result.setMessage("查询成功");
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(10001);
			result.setMessage("查询失败");
		}
		return result;
	}
	
}
