/*
 * Manages customer-service representative accounts over HTTP under /login/custservice: lookup,
 * paged and unpaged search, create, update, delete, password reset and change, and status change.
 * Each handler delegates to CustServiceRepService and returns a Result. Several handlers return
 * the Result the service builds and fall back to a local failure Result when the service throws.
 * add, update and resetPw read the logged-in operator from the session attribute "admin" and pass
 * its id to the service. Both searches default status to 1 when none is given.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.service.CustServiceRepService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.SessionUtil;
import com.ibm.callcenter.util.Status;

import java.util.List;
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

@RestController
@EnableDiscoveryClient
@RequestMapping("/login/custservice")
public class CustServiceRepController {


	/**
	 * Injected service that does every query and write; the controller holds no per-request state.
	 */
	@Autowired
	private CustServiceRepService custServiceRepService ;

	/**
	 * 获取客服信息
	 * @param id 客服ID
	 * @return 查询结果
	 */
	@GetMapping("/{id}")
	public Result getById(@PathVariable Long id) {
		// Starts as a success and is overwritten on a null id, a service exception or a missing
		// record.
		Result result = new Result();
		result.setMessage("查询成功");
		result.setResult(Status.TRUE);

		if( id == null){
			result.setMessage("客服ID不能为空");
			result.setResult(Status.FALSE);
			return result;
		}
		CustServiceRep custServiceRep = null;
		try {
			custServiceRep = custServiceRepService.getById(id);
		}catch(Exception e){
			e.printStackTrace();
			result.setMessage("查询失败");
			result.setResult(Status.FALSE);
			return result;
		}
		// A null from the service means there is no representative with this id, and it is
		// reported as a failure.
		if(custServiceRep == null){
			result.setMessage("该客服信息不存在");
			result.setResult(Status.FALSE);
		} else {
			result.setModel(custServiceRep);
		}
		return result;
	}

	/**
	 * 查询客服列表
	 * @param acctNo 用户名
	 * @param realName 真实姓名
	 * @param nickName 客服昵称
	 * @param status 状态，为空时按1查询
	 * @param departId 客服部门
	 * @param isDefault 是否默认客服
	 * @param search 通用搜索关键字，realName为空时作为realName使用
	 * @param pageSize 分页大小
	 * @param pageNum 当前页
	 * @return 客服分页列表
	 */
	@GetMapping(value = "/findpage")
	public Result findPage(
			@RequestParam(value = "acctNo", required = false) String acctNo,
			@RequestParam(value = "realName", required = false) String realName,
			@RequestParam(value = "nickName", required = false) String nickName,
			@RequestParam(value = "status", required = false) Integer status,
			@RequestParam(value = "departId", required = false) Long departId,
			@RequestParam(value = "isDefault", required = false) Integer isDefault,
			@RequestParam(value = "search", required = false) String search,
			@RequestParam(value = "pageSize", required = false) Integer pageSize,
			@RequestParam(value = "pageNum", required = false) Integer pageNum
	) {

		Result result = new Result();
		result.setMessage("查询成功");
		result.setResult(Status.TRUE);

		// Missing paging parameters default to page 1 with 10 rows.
		pageNum = pageNum == null ? 1 : pageNum;
		pageSize = pageSize == null ? 10 : pageSize;

		PageBean<Map> page = null;
		// With no status given, only status 1 is searched, so a caller must send a status
		// explicitly to see records in any other status.
		if(status == null){
			status = 1;
		}
		// search replaces realName only when the realName parameter is absent; an empty realName
		// is kept as the empty string and search is then ignored.
		if(realName == null  && search != null){
			realName = search;
		}
		try {
			// Rows come back as maps, not CustServiceRep objects.
			page = custServiceRepService.findPage(acctNo, realName, nickName, status, departId, isDefault, pageNum, pageSize) ;
		}catch(Exception e){
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("查询失败！");
			return result;
		}
		result.setModel(page);
		return result;
	}

	/**
	 * 查询客服列表
	 * @param acctNo 用户名
	 * @param realName 真实姓名
	 * @param nickName 客服昵称
	 * @param status 状态，为空时按1查询
	 * @param departId 客服部门
	 * @param isDefault 是否默认客服
	 * @return 客服列表
	 */
	@GetMapping(value = "/list")
	public Result list(
			@RequestParam(value = "acctNo", required = false) String acctNo,
			@RequestParam(value = "realName", required = false) String realName,
			@RequestParam(value = "nickName", required = false) String nickName,
			@RequestParam(value = "status", required = false) Integer status,
			@RequestParam(value = "departId", required = false) Long departId,
			@RequestParam(value = "isDefault", required = false) Integer isDefault
	) {

		Result result = new Result();
		result.setMessage("查询成功");
		result.setResult(Status.TRUE);

		// Same status default as findPage, but the service returns a plain list with no paging
		// parameters.
		if(status == null){
			status = 1;
		}
		List<CustServiceRep> list = null ;
		try {
			list = custServiceRepService.findList(acctNo, realName, nickName, status, departId, isDefault) ;
		}catch(Exception e){
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("查询失败！");
			return result;
		}
		result.setModel(list);
		return result;
	}



	@PostMapping("/add")
	public Result add(@Valid CustServiceRep custServiceRep,HttpServletRequest request) {
		Result result = new Result();
		// The session must hold a CustServiceRep under "admin", and its id is recorded as the
		// operator; this lookup is outside the try block, so exceptions it raises are not caught
		// below.
		CustServiceRep admin =(CustServiceRep) SessionUtil.getSession("admin", request);
		Long operatorId = admin.getId();

		try {
			// Each field is passed separately, and the service's Result replaces the local one.
			result = custServiceRepService.save(custServiceRep.getAcctNo(),custServiceRep.getPasswd(),custServiceRep.getRealName(),custServiceRep.getNickName(),
					custServiceRep.getPhone(),custServiceRep.getEmail(),custServiceRep.getRoleId(),custServiceRep.getDepartId(),custServiceRep.getBusinessId(),custServiceRep.getIsDefault(),operatorId) ;
		}catch(Exception e){
			// Reached only when save throws, so result is still the empty local object and
			// receives the failure flag and message.
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("新增失败!");
		}
		return result;
	}


	/**
	 * Updates profile fields only; no password value is passed to the service, so passwords change
	 * only through resetpw or update/pwd.
	 */
	@PutMapping("/update/{id}")
	public Result update(@PathVariable("id") Long id, @Valid CustServiceRep custServiceRep,HttpServletRequest request) {
		Result result = new Result();
		// Same session operator lookup as in add, also outside the try block.
		CustServiceRep admin =(CustServiceRep) SessionUtil.getSession("admin", request);
		Long operatorId = admin.getId();
		try {
			result = custServiceRepService.update(custServiceRep.getId(),custServiceRep.getAcctNo(), custServiceRep.getRealName(), custServiceRep.getNickName(),
					custServiceRep.getPhone(),custServiceRep.getEmail(),custServiceRep.getRoleId(), custServiceRep.getDepartId(),
					custServiceRep.getBusinessId(),custServiceRep.getIsDefault(),operatorId) ;
		} catch (Exception e) {
			e.printStackTrace();
			result.setMessage("修改失败！");
			result.setResult(Status.FALSE);
			return result;
		}

		return result;
	}


	/**
	 * 删除客服
	 * @param id id
	 * @return 操作结果
	 */
	@DeleteMapping("/delete/{id}")
	public Result delete(@PathVariable(value= "id",required=true) Long id) {
		// Preset to success; in this method only an exception from deleteById turns it into a
		// failure.
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("删除成功！");
		try {
			custServiceRepService.deleteById(id) ;
		}catch(Exception e){
			e.printStackTrace();
			result.setMessage("删除失败");
			result.setResult(Status.FALSE);
			return result;
		}
		return result;
	}


	/**
	 * 重置客服密码
	 */
	@PutMapping("/resetpw")
	public Result resetPw(
			@RequestParam(value = "id", required = false) Long id,
			@RequestParam(value = "acctNo", required = false) String acctNo,
			HttpServletRequest request
	) {
		// id and acctNo are both optional and go to the service as given; the service builds the
		// reply.
		Result result = new Result();
		CustServiceRep admin =(CustServiceRep) SessionUtil.getSession("admin", request);
		Long operatorId = admin.getId();
		try {
			result = custServiceRepService.resetPw(id, acctNo, operatorId) ;
		} catch (Exception e) {
			e.printStackTrace();
			result.setMessage("重置密码失败！");
			result.setResult(Status.FALSE);
			return result;
		}

		return result;
	}

	/**
	 * 修改客服状态
	 */
	@PostMapping("/updatestat")
	public Result updateStatus(
			@RequestParam(value = "id", required = false) Long id,
			@RequestParam(value = "acctNo", required = false) String acctNo,
			@RequestParam(value = "status", required = false) Integer status) {

		// id, acctNo and status are not checked here; all three go straight to the service, whose
		// Result is returned.
		Result result = new Result();
		try {
			result = custServiceRepService.updateStatus(id, acctNo, status) ;
		} catch (Exception e) {
			e.printStackTrace();
			result.setMessage("修改失败！");
			result.setResult(Status.FALSE);
			return result;
		}
		return result;
	}


	/**
	 * 客服详情
	 */
	@GetMapping("detail/{id}")
	public Result getDetailById(@PathVariable Long id) {
		Result result = new Result();
		result.setMessage("查询成功");
		result.setResult(Status.TRUE);

		// Rejects a null id before the service is called.
		if( id == null){
			result.setMessage("客服ID不能为空");
			result.setResult(Status.FALSE);
			return result;
		}
		try {
			// The service builds the detail Result, replacing the prepared success one, so the
			// success message is whatever the service sets.
			result = custServiceRepService.detail(id) ;
		} catch (Exception e) {
			e.printStackTrace();
			result.setMessage("查询失败");
			result.setResult(Status.FALSE);
			return result;
		}

		return result;
	}

	/**
	 * Unlike resetpw, all four parameters are required, so Spring rejects a request missing any of
	 * them before this method runs; the old and new passwords are both handed to the service.
	 */
	@PostMapping(value = "/update/pwd")
	public Result updatePwd(
			 @RequestParam("id") Long id
			,@RequestParam("acctNo") String acctNo
			,@RequestParam("oldPwd") String oldPwd
			,@RequestParam("pwd") String pwd
			){
		Result result = new Result();

		try{
			result = custServiceRepService.updatePwd(id, acctNo, oldPwd, pwd);
		}catch (Exception e){
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("修改密码失败");
			return result;
		}
		return result;
	}
}
