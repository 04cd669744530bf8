/*
 * Serves the question-category endpoints under /login/qcategory: lookup by id, a paged query, a
 * two-level tree list, create-or-update, update by path id and delete. Each handler calls
 * QuestionCategoryService and returns a Result that holds a status flag, a message and, on
 * success, a model. Exceptions from the service calls are caught, their stack trace is printed,
 * and they are reported as a failed Result. The write handlers read the logged-in operator from
 * the session attribute "admin" and pass its id to the service.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.model.QuestionCategory;
import com.ibm.callcenter.model.vo.QuestionCategoryVo;
import com.ibm.callcenter.service.BusinessProdService;
import com.ibm.callcenter.service.QuestionCategoryService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.SessionUtil;
import com.ibm.callcenter.util.Status;

import java.util.ArrayList;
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
@RequestMapping("/login/qcategory")
public class QuestionCategoryController {

	@Autowired
	private QuestionCategoryService questionCategoryService;
	/**
	 * Used only by delete, to remove the business products tied to a deleted category.
	 */
	@Autowired
	private BusinessProdService businessProdService;

	/**
	 * 
	 * @Title: getById
	 * @Description: 根据id，查询问题分类的基本信息
	 * @param id 问题分类ID
	 * @return Result
	 */
	@GetMapping("/{id}")
	public Result getById(@PathVariable Long id) {
		// The Result starts as a success, and each failure branch below overwrites both the
		// message and the status before it returns early.
		Result result = new Result<QuestionCategory>();
		result.setMessage("查询成功");
		result.setResult(Status.TRUE);
		if (id == null) {
			result.setMessage("问题分类ID不能为空");
			result.setResult(Status.FALSE);
			return result;
		}

		QuestionCategory questionCategory = null;
		try {
			questionCategory = this.questionCategoryService.getById(id);
		} catch (Exception e) {
			e.printStackTrace();
			result.setMessage("查询失败");
			result.setResult(Status.FALSE);
			return result;
		}
		// The service returns null when no category has this id, and that is reported as a failure
		// rather than as an empty success.
		if (questionCategory == null) {
			result.setMessage("该问题分类信息不存在");
			result.setResult(Status.FALSE);
			return result;
		}
		result.setModel(questionCategory);
		return result;
	}

	@GetMapping("/findpage")
	public Result findPage(@RequestParam(value = "name", required = false) String name,
			@RequestParam(value = "parentId", required = false) Long parentId,
			@RequestParam(value = "pageSize", required = false) Integer pageSize,
			@RequestParam(value = "pageNum", required = false) Integer pageNum) {

		Result result = new Result<PageBean<QuestionCategory>>();
		result.setMessage("查询成功");
		result.setResult(Status.TRUE);

		// With no paging parameters the first page of 10 rows is returned; for example, pageNum=3
		// alone returns rows 21 to 30 under the service's paging.
		pageNum = pageNum == null ? 1 : pageNum;
		pageSize = pageSize == null ? 10 : pageSize;
		PageBean<QuestionCategory> page = null;
		try {
			page = this.questionCategoryService.findPage(name, parentId, pageNum, pageSize);
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("查询失败！");
			return result;
		}
		result.setModel(page);
		return result;
	}

	@GetMapping("/list")
	public Result findList(@RequestParam(value = "name", required = false) String name,
			@RequestParam(value = "parentId", required = false) Long parentId) {

		// The type argument is not enforced: the model set at the end is a list of
		// QuestionCategoryVo wrappers, not plain QuestionCategory objects.
		Result result = new Result<List<QuestionCategory>>();
		result.setMessage("查询成功");
		result.setResult(Status.TRUE);

		List<QuestionCategory> list = null;
		List<QuestionCategoryVo> listVo = new ArrayList<QuestionCategoryVo>();
		try {
			// Builds a two-level tree. Each category from the name and parentId query (the top level
			// when no parentId is given) gets, as its children, a second query keyed only by its id
			// as parent. That costs one extra query per row, and grandchildren are never attached.
			list = this.questionCategoryService.findList(name, parentId);
			for (QuestionCategory qc : list) {
				QuestionCategoryVo vo = new QuestionCategoryVo(qc);
				List<QuestionCategory> children = this.questionCategoryService.findList(null, qc.getId());
				vo.setChildren(children);
				listVo.add(vo);
			}
		} catch (Exception e) {
			// If any child query fails, the whole tree is discarded and the response carries no
			// model.
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("查询失败！");
			return result;
		}
		result.setModel(listVo);
		return result;
	}

	/**
	 * A single endpoint both creates and edits. A category bound without an id is saved as new,
	 * and one with an id updates that row. The Result built by the service replaces the local one,
	 * so the service's status and message reach the client unchanged.
	 */
	@PostMapping("/add")
	public Result add(@Valid QuestionCategory category,HttpServletRequest request) {
		Result result = new Result();
		// The operator recorded on the write is the CustServiceRep stored under "admin" in the
		// session.
		CustServiceRep admin = (CustServiceRep)SessionUtil.getSession("admin", request);
		Long operatorId = admin.getId();
		try {
			if (category.getId() == null) {
				result = questionCategoryService.save(category.getName(), category.getParentId(), category.getBusinessId(), operatorId);
			} else {
				result = questionCategoryService.update(category.getId(), category.getName(), category.getParentId(), category.getBusinessId(),operatorId);
			}
		} catch (Exception e) {
			// The assignment in the try never completed, so this still modifies the empty Result
			// created above.
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("保存失败!");
		}
		return result;
	}

	/**
	 * 
	 * @Title: update
	 * @Description: 根据id修改问题分类信息
	 * @param id          问题分类ID
	 * @return Result
	 */
	@PutMapping("/update/{id}")
	public Result update(@PathVariable("id") Long id, @Valid QuestionCategory category,HttpServletRequest request) {
		// The id comes from the path, not from the bound category, so an id sent in the form body
		// is ignored here.
		Result result = new Result();
		CustServiceRep admin = (CustServiceRep)SessionUtil.getSession("admin", request);
		Long operatorId = admin.getId();
		try {
			result = questionCategoryService.update(id, category.getName(), category.getParentId(), category.getBusinessId(),operatorId);
		} catch (Exception e) {
			e.printStackTrace();
			result.setMessage("修改失败！");
			result.setResult(Status.FALSE);
			return result;
		}
		return result;
	}

	/**
	 * 
	 * @Title: delete
	 * @Description: 删除当前id 对应的问题分类及其关联的业务产品
	 * @param id 问题分类ID
	 * @return Result
	 */
	@DeleteMapping("/delete/{id}")
	public Result delete(@PathVariable(value = "id", required = true) Long id) {
		Result result = new Result<QuestionCategory>();
		result.setResult(Status.TRUE);
		result.setMessage("删除成功！");

		try {
			// The category is deleted first. If that call throws, deleteByQcateId is never reached
			// and its business products are left in place.
			this.questionCategoryService.deleteById(id);
			this.businessProdService.deleteByQcateId(id);
		} catch (Exception e) {
			e.printStackTrace();
			result.setMessage("删除失败");
			result.setResult(Status.FALSE);
			return result;
		}
		return result;
	}
	
}
