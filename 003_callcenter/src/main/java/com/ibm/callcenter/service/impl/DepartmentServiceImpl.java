/*
 * Offers department queries and writes over DepartmentDao, which also serves as the base DAO for
 * the inherited generic operations. Both queries build the same three-key filter map from name,
 * parent id and status. findPage also asks PageHelper to page the next query and wraps the
 * resulting list in a PageBean. save and update build a fresh entity from their arguments, stamp
 * the audit fields with the operator and the current time, and return that entity in a Result
 * whose flag is always Status.TRUE.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.DepartmentDao;
import com.ibm.callcenter.model.Department;
import com.ibm.callcenter.service.DepartmentService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("DepartmentService")
@Transactional
public class DepartmentServiceImpl extends BaseServiceImpl<Department, Long> implements DepartmentService {

	@Autowired
	private DepartmentDao departmentDao;

	@Override
	protected BaseDao<Department, Long> getBaseDao() {
		return departmentDao;
	}

	@Override
	public PageBean<Department> findPage(String departName,Long parentId,Integer status,Integer pageNum, Integer pageSize) {
		Map<String, Object> param = new HashMap<>();
		param.put("departName", departName);
		param.put("parentId", parentId);
		param.put("status", status);
		// PageHelper applies paging to the next MyBatis query on this thread, so this call must
		// sit directly before findList; any query placed between them would be paged instead.
		PageHelper.startPage(pageNum, pageSize);
		List<Department> list = this.getBaseDao().findList(param);

		PageBean<Department> page = new PageBean<>(list);
		
		return page;
	}

	@Override
	public List<Department> findList(String departName,Long parentId,Integer status) {
		Map<String, Object> param = new HashMap<>();
		param.put("departName", departName);
		param.put("parentId", parentId);
		param.put("status", status);
		// Uses the same filter as findPage but without PageHelper, so every matching row comes
		// back.
		List<Department> list = this.getBaseDao().findList(param);

		return list;
	}

	@Override
	public Result save(String departName, String departDes, Long parentId, Integer layer, Long linkmanId,String remark, Long operatorId) {
		Result result = new Result<>();
		result.setResult(Status.TRUE);
		result.setMessage("添加成功");

		Department entity = new Department();
		entity.setDepartName(departName);
		entity.setDepartDes(departDes);
		entity.setParentId(parentId);
		entity.setLayer(layer);
		entity.setLinkmanId(linkmanId);
		entity.setRemark(remark);
		// New departments always start with status 1; callers cannot choose it here.
		entity.setStatus(1);

		// One Date feeds both createTime and updateTime, so the two stamps on a new row are
		// identical.
		Date currentTime = new Date();
		entity.setCreateTime(currentTime);
		entity.setUpdateTime(currentTime);
		entity.setCreateBy(operatorId);
		entity.setUpdateBy(operatorId);

		departmentDao.save(entity);
		result.setModel(entity);

		return result;
	}

	@Override
	public Result update(Long id, String departName, String departDes, Long parentId, Integer layer, Long linkmanId,String remark, Long operatorId) {
		Result result = new Result<>();
		result.setResult(Status.TRUE);
		result.setMessage("修改成功");

		// The entity is built from scratch, so status, createTime and createBy are never set and
		// reach updateById as null.
		Department entity = new Department();
		entity.setId(id);
		entity.setDepartName(departName);
		entity.setDepartDes(departDes);
		entity.setParentId(parentId);
		entity.setLayer(layer);
		entity.setLinkmanId(linkmanId);
		entity.setRemark(remark);

		Date currentTime = new Date();
		entity.setUpdateTime(currentTime);
		entity.setUpdateBy(operatorId);

		departmentDao.updateById(entity);
		result.setModel(entity);

		return result;
	}

}
