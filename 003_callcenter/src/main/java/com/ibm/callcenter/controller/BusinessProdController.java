/*
 * Manages links between a business and a question category through BusinessProdService. The save,
 * update and updatebyqcateid handlers pass the session rep's id, read from the key "admin". The
 * lookup and the delete take only a category id. Each handler returns the service's Result, or,
 * after printing the stack trace, a fresh Result set to FALSE and "error".
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.service.BusinessProdService;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.SessionUtil;
import com.ibm.callcenter.util.Status;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 业务与问题分类关联管理
 *
 */
@RestController
@RequestMapping("/login/businessprod")
public class BusinessProdController {
	
	/**
	 * This is the only collaborator. Each handler makes exactly one call on it, and the result of
	 * that call is the reply.
	 */
	@Autowired
	private BusinessProdService businessProdService;
	
	
	/**
	 * 保存
	 * @param qCategoryId
	 * @param businessId
	 * @param request
	 * @return
	 */
	@PostMapping("save")
	public Result save(@RequestParam("businessId") Long businessId,
			@RequestParam("qCategoryId") Long qCategoryId,
			HttpServletRequest request) {
		// The service's Result replaces this one on a normal return. This fresh object reaches the
		// caller only when an exception occurs.
		Result res = new Result();
		CustServiceRep admin = (CustServiceRep)SessionUtil.getSession("admin", request);
		try {
			// A null session rep makes admin.getId() throw inside the try, which produces the
			// "error" reply.
			res = businessProdService.save(businessId, qCategoryId, admin.getId());
		}catch (Exception e) {
			e.printStackTrace();
			res.setMessage("error");
			res.setResult(Status.FALSE);
		}
		return res;
	}
	

	/**
	 * 修改
	 * @param id
	 * @param qCategoryId
	 * @param businessId
	 * @param request
	 * @return
	 */
	@PostMapping("update")
	public Result update(@RequestParam("id") Long id,
			@RequestParam("businessId") Long businessId,
			@RequestParam("qCategoryId") Long qCategoryId,
			HttpServletRequest request) {
		// The id selects the link row to change.
		Result res = new Result();
		CustServiceRep admin = (CustServiceRep)SessionUtil.getSession("admin", request);
		try {
			// The arguments go in the order id, businessId, qCategoryId, then the rep id. The
			// service receives both the row id and the new pair.
			res = businessProdService.update(id,businessId, qCategoryId, admin.getId());
		}catch (Exception e) {
			e.printStackTrace();
			res.setMessage("error");
			res.setResult(Status.FALSE);
		}
		return res;
	}
	
	/**
	 * 根据问题分类查询
	 * @param qCategoryId
	 * @return
	 */
	@GetMapping("findbyqcateid")
	public Result findByQcateid(@RequestParam("qCategoryId")Long qCategoryId) {
		Result res = new Result();
		try {
			// Only the category id is sent. Whatever the service puts in its Result is returned as
			// it is.
			res = businessProdService.getBusinessProdByQcateId(qCategoryId);
		}catch (Exception e) {
			e.printStackTrace();
			res.setMessage("error");
			res.setResult(Status.FALSE);
		}
		return res;
	}
	
	
	/**
	 * 根据问题分类删除
	 * @param qCategoryId
	 * @return
	 */
	@GetMapping("deletebyqcateid")
	public Result deleteByQcateid(@RequestParam("qCategoryId")Long qCategoryId) {
		Result res = new Result();
		try {
			// The delete is keyed by category id alone, with no session rep involved.
			res = businessProdService.deleteByQcateId(qCategoryId);
		}catch (Exception e) {
			e.printStackTrace();
			res.setMessage("error");
			res.setResult(Status.FALSE);
		}
		return res;
	}
	
	
	/**
	 * 根据问题分类修改业务
	 * @param businessId
	 * @param qCategoryId
	 * @return
	 */
	@GetMapping("updatebyqcateid")
	public Result updateByQcateid(@RequestParam("businessId")Long businessId, @RequestParam("qCategoryId") Long qCategoryId, HttpServletRequest request) {
		// Unlike the other handlers here, the session is read before the Result is built. Both
		// happen outside the try, but a null rep fails only at getId inside it.
		CustServiceRep admin = (CustServiceRep)SessionUtil.getSession("admin", request);
		Result res = new Result();
		try {
			res = businessProdService.updateByQcateId(businessId, qCategoryId,admin.getId());
		}catch (Exception e) {
			e.printStackTrace();
			res.setMessage("error");
			res.setResult(Status.FALSE);
		}
		return res;
	}
	
	

	


}
