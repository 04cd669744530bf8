/*
 * Handles rep login and logout. Login rejects an empty account or password before any service call
 * and otherwise returns the Result from CustServiceRepService.login. Logout removes the session
 * entry under the key "csr" and reports success unless that removal throws.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.service.CustServiceRepService;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.SessionUtil;
import com.ibm.callcenter.util.Status;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * csr登录
 *
 */
@RestController
@EnableDiscoveryClient
public class CSRLoginController {
	@Autowired
	private CustServiceRepService custServiceRepService;
	
	@RequestMapping("/csr/login")
	public Result login(@RequestParam(value="acctNo",required=false) String acctNo,
			@RequestParam(value="passwd",required=false) String passwd) {
		Result<CustServiceRep> result = new Result<CustServiceRep>();
		result.setMessage("success");
		result.setResult(Status.TRUE);
		// StringUtils.isEmpty treats only null and zero-length strings as empty, so a value made
		// of spaces goes on to the service. The account is checked first, so when both are missing
		// only 请输入用户名 is returned.
		if(StringUtils.isEmpty(acctNo)) {
			result.setMessage("请输入用户名");
			result.setResult(Status.FALSE);
			return result;
		}
		if(StringUtils.isEmpty(passwd)) {
			result.setMessage("请输入密码");
			result.setResult(Status.FALSE);
			return result;
		}
		try {
			// The service's Result replaces the preset one, so its message and model decide the
			// reply. Any exception resets the reply to FALSE with "error".
			result = custServiceRepService.login(acctNo, passwd);
		}catch(Exception e) {
			e.printStackTrace();
			result.setMessage("error");
			result.setResult(Status.FALSE);
		}
		return result;
	}
	
	/**
	 * 退出
	 * @param httpServletRequest
	 * @return
	 */
	@PostMapping("login/csr/logout")
	public Result logout(HttpServletRequest httpServletRequest) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		try{
			// Only the "csr" key is removed. The reply stays success unless this call throws.
			SessionUtil.removeSession("csr", httpServletRequest);
		}catch(Exception e){
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("error");
		}
		return result;
	}
	
	
}
