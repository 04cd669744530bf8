/*
 * Exposes the entry points for admin sign-in, registration, logout and token-based single login,
 * each returning a Result whose result field is Status.TRUE or Status.FALSE with a message.
 * Sign-in and registration hand the credentials and the request to SysAdminService. Logout removes
 * the "admin" session entry through SessionUtil. Single login validates a JWT and, for a valid
 * token, loads the CustServiceRep and stores it under that same "admin" key, so the logout
 * endpoint clears a session set by either path.
 */
package com.ibm.callcenter.controller.base;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.service.CustServiceRepService;
import com.ibm.callcenter.service.base.SysAdminService;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.SessionUtil;
import com.ibm.callcenter.util.Status;
import com.ibm.callcenter.util.jwt.Jwt;
import com.ibm.callcenter.util.jwt.TokenState;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 总体登录、注册等入口控制器程序
 *
 */
@RestController
@EnableDiscoveryClient
public class AdminController {

	private Logger logger = LoggerFactory.getLogger(AdminController.class.getSimpleName());

	/**
	 * 注入服务接口
	 */
	@Autowired
	private SysAdminService sysAdminService;
	@Autowired
	private CustServiceRepService custServiceRepService;

	/**
	 * 客服管理人员登录
	 * 
	 * @param name
	 *            登录名
	 * @param password
	 *            登录密码
	 * @param request 会话，并返回
	 * @return
	 */
	@RequestMapping("admin/signin")
	public Result adminLogin(@RequestParam(value = "name") String name,
			@RequestParam(value = "password") String password, HttpServletRequest request) {
		// The result starts as success and is turned into a failure only by the checks below; a
		// service call that returns replaces it entirely.
		Result result = new Result<>();
		result.setMessage("success");
		result.setResult(Status.TRUE);
		// Both fields are checked before any service call; StringUtils.isEmpty treats null and ""
		// as empty, while a blank value such as " " passes.
		if (StringUtils.isEmpty(name)) {
			result.setMessage("请输入用户名");
			result.setResult(Status.FALSE);
			return result;
		}
		if (StringUtils.isEmpty(password)) {
			result.setMessage("请输入密码");
			result.setResult(Status.FALSE);
			return result;
		}

		// When the service throws, the prepared object is reused with "error", so the caller gets
		// only that message while the stack trace goes to standard error.
		try {
			//管理员登录
			result = sysAdminService.loginCustServiceReq(name, password, request);
		} catch (Exception e) {
			e.printStackTrace();
			result.setMessage("error");
			result.setResult(Status.FALSE);
		}
		return result;
	}

	/**
	 * 管理用户的注册
	 * 
	 * @param name
	 * @param password
	 * @return
	 */
	@RequestMapping("admin/singup")
	public Result adminRegister(@RequestParam(value = "name") String name,
			@RequestParam(value = "password") String password, HttpServletRequest request) {
		Result result = new Result<>();
		result.setMessage("success");
		result.setResult(Status.TRUE);

		// Unlike sign-in, no empty-field checks run here; name and password go to the service
		// exactly as received.
		try {
			result = sysAdminService.register(name, password, request);
		} catch (Exception e) {
			e.printStackTrace();
			result.setMessage("error");
			result.setResult(Status.FALSE);
		}
		return result;
	}

	@PostMapping("login/admin/logout")
	public Result logout(HttpServletRequest request) {
		Result result = new Result<>();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		try {
			// Only the "admin" attribute is targeted; success is reported whenever removeSession
			// returns without throwing.
			SessionUtil.removeSession("admin", request);
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("error");
		}
		return result;
	}

	/**
	 * 单点登录
	 * 
	 * token
	 * 
	 * @return
	 */
	@PostMapping("singleLogin")
	public Result singleLogin(@RequestParam("token") String token, HttpServletRequest request) {
		Result result = new Result<>();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		if (token == null) {
			result.setResult(Status.FALSE);
			result.setMessage("Token 未送");
			return result;

		}
		// The returned map is read through two keys: "state", a string turned into a TokenState,
		// and "userId", cast to Long, so the user id must come back as a Long.
		Map<String, Object> resultMap = Jwt.validToken(token);
		logger.info(resultMap.toString());
		if (TokenState.VALID == TokenState.getTokenState((String) resultMap.get("state"))) {
			Long uid = (Long) resultMap.get("userId");
			CustServiceRep user = custServiceRepService.getById(uid);
			// A valid token whose user id no longer resolves to a record gets the same message as
			// a bad token.
			if (user == null) {
				result.setResult(Status.FALSE);
				result.setMessage("无效的TOKEN");
				return result;
			}
			// The password is cleared before the object is placed in the session, so the session
			// copy carries no password.
			user.setPasswd(null);
			SessionUtil.setSession("admin", user, request);
		} else if (TokenState.EXPIRED == TokenState.getTokenState((String) resultMap.get("state"))) {
			logger.error("过期的TOKEN={},内容={}", token, resultMap.toString());
			result.setResult(Status.FALSE);
			result.setMessage("无效的TOKEN");
		} else {
			logger.error("无效的TOKEN={},内容={}", token, resultMap.toString());
			result.setResult(Status.FALSE);
			result.setMessage("无效的TOKEN");
		}

		return result;

	}

}
