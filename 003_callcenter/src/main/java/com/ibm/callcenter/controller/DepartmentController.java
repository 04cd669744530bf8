/*
 * Exposes department records over REST under /login/depart. Each endpoint passes the request to
 * DepartmentService and wraps the outcome in a Result that holds a Status flag, a message and, for
 * reads, a model. Read endpoints fill in paging defaults or check the id, then put the service's
 * object or list into the model. Add and update take the operator id from the admin object kept in
 * the session and return the service's own Result. Any exception from the service is printed and
 * turned into a FALSE Result with a failure message, so it does not reach the client.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.model.Department;
import com.ibm.callcenter.service.DepartmentService;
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
@RequestMapping("/login/depart")
public class DepartmentController {
	
	/**
	 * Injected by Spring; every endpoint hands its data work to this service.
	 */
	@Autowired
	private DepartmentService departmentService;
	
	/**
	 * 根据ID获取部门信息
	 * @param id 部门ID
	 * @return
	 */
	@GetMapping("/{id}")
	public Result getById(@PathVariable Long id) {
		// The Result starts as success and each failure branch overwrites it, so the order of the
		// checks decides which message the client sees.
		Result result = new Result();
		result.setMessage("查询成功");
		result.setResult(Status.TRUE);
		if(id == null) {
			result.setMessage("部门ID不能为空");
			result.setResult(Status.FALSE);
			return result;
		}
		Department department = null;
		try {
			department = departmentService.getById(id);
		}catch (Exception e) {
			e.printStackTrace();
			result.setMessage("查询失败");
			result.setResult(Status.FALSE);
			return result;
		}
		// A missing record is reported as FALSE, not as an exception; the model below is still
		// set, to null in this case.
		if(department == null) {
			result.setMessage("该部门信息不存在");
			result.setResult(Status.FALSE);
		}
		result.setModel(department);
		return result;
	}
	
	/**
	 * 分页查询部门信息
	 * @param departName 部门名称（可模糊缺失）
	 * @param parentId 部门上级部门ID（默认查询所有）
	 * @param status 部门状态（默认查询所有）
	 * @param pageSize 分页单页数据量
	 * @param pageNum 分页页数
	 * @return
	 */
	@GetMapping("/findpage")
	public Result findPage(
			@RequestParam(value="departName", required=false) String departName,
			@RequestParam(value="parentId", required=false) Long parentId,
			@RequestParam(value="status", required=false) Integer status,
			@RequestParam(value="pageSize", required=false) Integer pageSize,
			@RequestParam(value="pageNum", required=false) Integer pageNum) {
		Result result = new Result();
		result.setMessage("查询成功");
		result.setResult(Status.TRUE);
		// Missing paging parameters default to page 1 with 10 rows. For example, a request with
		// only pageNum=3 asks the service for page 3 with 10 rows. Values that are sent are passed
		// on without checks.
		pageNum = (pageNum == null) ? 1 : pageNum;
		pageSize = (pageSize == null) ? 10 : pageSize;
		PageBean<Department> page = null;
		try {
			page = departmentService.findPage(departName, parentId, status, pageNum, pageSize);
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
	 * 查询部门信息列表
	 * @param departName 部门名称（可模糊缺失）
	 * @param parentId 部门上级部门ID（默认查询所有）
	 * @param status 部门状态（默认查询所有）
	 * @return
	 */
	@GetMapping("/list")
	public Result findList(
			@RequestParam(value="departName", required=false) String departName,
			@RequestParam(value="parentId", required=false) Long parentId,
			@RequestParam(value="status", required=false) Integer status) {
		Result result = new Result();
		result.setMessage("查询成功");
		result.setResult(Status.TRUE);
		List<Department> list = null;
		try {
			// All three filters may be null and go to the service as they are.
			list = departmentService.findList(departName, parentId, status);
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
	 * 新增部门
	 * @param department 部门实体对象
	 * @param request http请求，供session获取操作员信息
	 * @return
	 */
	@PostMapping("/add")
	public Result add(@Valid Department department, HttpServletRequest request) {
		Result result = new Result();
		// The operator is read from the session attribute admin before the try, so a failure here
		// is not turned into a FALSE Result by the catch below.
		CustServiceRep admin = (CustServiceRep)SessionUtil.getSession("admin", request);
		Long operatorId = admin.getId();
		
		try {
			// On success the service's Result replaces the local one, so its status and message
			// come from the service. The local object is used only if save throws.
			result = departmentService.save(department.getDepartName(), department.getDepartDes(), department.getParentId(), department.getLayer(), department.getLinkmanId(), department.getRemark(), operatorId);
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("新增失败!");
		}
		return result;
		
	}
		
	/**
	 * 编辑部门
	 * @param id 部门ID
	 * @param department 部门实体对象
	 * @param request http请求，供session获取操作员信息
	 * @return
	 */
	@PutMapping("/update/{id}")
	public Result update(@PathVariable("id") Long id,@Valid Department department,HttpServletRequest request) {
		
		Result result = new Result();
		CustServiceRep admin = (CustServiceRep)SessionUtil.getSession("admin", request);
		Long operatorId = admin.getId();
		
		try {
			// The path id selects the record, and the bound Department supplies the new values
			// together with the operator id.
			return departmentService.update(id, department.getDepartName(), department.getDepartDes(), department.getParentId(), department.getLayer(), department.getLinkmanId(), department.getRemark(), operatorId);
		} catch (Exception e) {
			e.printStackTrace();
			result.setMessage("修改失败！");
			result.setResult(Status.FALSE);
			return result;
		}
		
	}
	
	/**
	 * 根据id删除部门信息
	 * @param id 部门ID
	 * @return
	 */
	@DeleteMapping("/delete/{id}")
	public Result delete(@PathVariable(value="id",required=true) Long id) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("删除成功！");
		try {
			// Success is reported whenever deleteById returns without throwing; no existence check
			// is made here.
			departmentService.deleteById(id);
		}catch (Exception e) {
			e.printStackTrace();
			result.setMessage("删除失败");
			result.setResult(Status.FALSE);
			return result;
		}
		return result;
	}
	
}
