/*
 * Service built on BaseService for Department and Long. The paged and plain queries share the same
 * name, parent ID and status filters. Save and update take the same fields plus currentId.
 */
package com.ibm.callcenter.service;

import com.ibm.callcenter.model.Department;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

import java.util.List;

public interface DepartmentService extends BaseService<Department,Long> {
    PageBean<Department> findPage(String name, Long parentId, Integer status, Integer pageNum, Integer pageSize);

    List<Department> findList(String name, Long parentId, Integer status);

    Result save(String name, String code, Long parentId, Integer status, Long managerId, String remark, Long currentId);

    Result update(Long departmentId, String name, String code, Long parentId, Integer status, Long managerId, String remark, Long currentId);
}
