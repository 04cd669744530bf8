/*
 * Exposes REST endpoints under /login/emotword for word records that have a type, a word text and
 * a status. Each endpoint passes the request to EmotionalWordsService and reports the outcome in a
 * Result with a Status flag, a message and an optional model. Lookups check the id or fill in
 * paging defaults, then put the service's object, page or list into the model. Create and edit add
 * the operator id taken from the session's admin object and return the service's Result unchanged.
 * Service exceptions are printed and become a FALSE Result with a failure message.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.model.EmotionalWords;
import com.ibm.callcenter.service.EmotionalWordsService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.SessionUtil;
import com.ibm.callcenter.util.Status;

import java.util.List;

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
@RequestMapping("/login/emotword")
public class EmotionalWordsController {
	
	@Autowired
	private EmotionalWordsService emotionalWordsService;
	
	/**
	 * 根据ID获取词语信息
	 * @param id 词语ID
	 * @return
	 */
	@GetMapping("/{id}")
	public Result getById(@PathVariable Long id) {
		Result result = new Result();
		result.setMessage("查询成功");
		result.setResult(Status.TRUE);
		// Only null is rejected here. Any other id goes to the service, and an unknown id is
		// caught by the null check below.
		if(id == null) {
			result.setMessage("多维度词语ID不能为空");
			result.setResult(Status.FALSE);
			return result;
		}
		EmotionalWords emotionalWords = null;
		try {
			emotionalWords = emotionalWordsService.getById(id);
		}catch (Exception e) {
			e.printStackTrace();
			result.setMessage("查询失败");
			result.setResult(Status.FALSE);
			return result;
		}
		// The model is still set after this branch, so a missing word returns FALSE with a null
		// model.
		if(emotionalWords == null) {
			result.setMessage("该多维度词语信息不存在");
			result.setResult(Status.FALSE);
		}
		result.setModel(emotionalWords);
		return result;
	}
	
	/**
	 * 分页查询词语信息
	 * @param type 词语类型（默认查询所有）
	 * @param word 词语（可模糊查询）
	 * @param status 词语状态（默认查询所有）
	 * @param pageSize 分页单页数据量
	 * @param pageNum 分页页数
	 * @return
	 */
	@GetMapping("/findpage")
	public Result findPage(
			@RequestParam(value="type", required=false) Integer type,
			@RequestParam(value="word", required=false) String word,
			@RequestParam(value="status", required=false) Integer status,
			@RequestParam(value="pageSize", required=false) Integer pageSize,
			@RequestParam(value="pageNum", required=false) Integer pageNum) {
		Result result = new Result();
		result.setMessage("查询成功");
		result.setResult(Status.TRUE);
		// Paging defaults to page 1 with 10 rows. For example, pageSize=20 on its own asks for the
		// first 20 words.
		pageNum = (pageNum == null) ? 1 : pageNum;
		pageSize = (pageSize == null) ? 10 : pageSize;
		PageBean<EmotionalWords> page = null;
		try {
			page = emotionalWordsService.findPage(type, word, status, pageNum, pageSize);
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("查询失败！");
			return result;
		}
		result.setModel(page);
		return result;
	}
	
	/**
	 * 查询词语信息列表
	 * @param type 词语类型（默认查询所有）
	 * @param word 词语（可模糊查询）
	 * @param status 词语状态（默认查询所有）
	 * @return
	 */
	@GetMapping("/list")
	public Result findList(
			@RequestParam(value="type", required=false) Integer type,
			@RequestParam(value="word", required=false) String word,
			@RequestParam(value="status", required=false) Integer status) {
		Result result = new Result();
		result.setMessage("查询成功");
		result.setResult(Status.TRUE);
		List<EmotionalWords> list = null;
		try {
			// type, word and status may each be null; they are passed to the service unchanged.
			list = emotionalWordsService.findList(type, word, status);
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("查询失败！");
			return result;
		}
		result.setModel(list);
		return result;
	}
	
	/**
	 * 新增词语
	 * @param emotionalWords 词语实体对象
	 * @param request http请求，供session获取操作员信息
	 * @return
	 */
	@PostMapping("/add")
	public Result add(@Valid EmotionalWords emotionalWords, HttpServletRequest request) {
		Result result = new Result();
		// The admin object is read from the session before the try, so a failure in this lookup is
		// not caught below and leaves the method.
		CustServiceRep admin = (CustServiceRep)SessionUtil.getSession("admin", request);
		Long operatorId = admin.getId();
		
		try {
			// Only type and word are taken from the bound object. Its status is not passed on
			// create, while update below does pass it.
			result = emotionalWordsService.save(emotionalWords.getType(), emotionalWords.getWord(), operatorId);
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("新增失败!");
		}
		return result;
		
	}
		
	/**
	 * 编辑词语
	 * @param id 词语ID
	 * @param emotionalWords 词语实体对象
	 * @param request http请求，供session获取操作员信息
	 * @return
	 */
	@PutMapping("/update/{id}")
	public Result update(@PathVariable("id") Long id,@Valid EmotionalWords emotionalWords,HttpServletRequest request) {
		
		Result result = new Result();
		CustServiceRep admin = (CustServiceRep)SessionUtil.getSession("admin", request);
		Long operatorId = admin.getId();
		
		try {
			// Unlike add, the status field is forwarded here, so an edit can change a word's
			// status. The service's Result is returned as is, and the local one is used only when
			// the call throws.
			return emotionalWordsService.update(id, emotionalWords.getType(), emotionalWords.getWord(), emotionalWords.getStatus(), operatorId);
		} catch (Exception e) {
			e.printStackTrace();
			result.setMessage("修改失败！");
			result.setResult(Status.FALSE);
			return result;
		}
		
	}
	
	/**
	 * 根据id删除词语信息
	 * @param id 词语ID
	 * @return
	 */
	@DeleteMapping("/delete/{id}")
	public Result delete(@PathVariable(value="id",required=true) Long id) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("删除成功！");
		try {
			// A delete that does not throw counts as success, whether or not a row with that id
			// existed.
			emotionalWordsService.deleteById(id);
		}catch (Exception e) {
			e.printStackTrace();
			result.setMessage("删除失败");
			result.setResult(Status.FALSE);
			return result;
		}
		return result;
	}
	
}
