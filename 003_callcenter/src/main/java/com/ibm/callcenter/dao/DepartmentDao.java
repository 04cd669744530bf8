package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.Department;
import com.ibm.callcenter.util.base.BaseDao;

/**
 * Data-access interface for Department rows keyed by Long, with only the inherited BaseDao
 * operations.
 */
public interface DepartmentDao extends BaseDao<Department, Long> { }
