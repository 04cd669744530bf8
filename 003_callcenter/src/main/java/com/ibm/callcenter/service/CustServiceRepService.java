/*
 * Service built on BaseService for CustServiceRep and Long. It covers paged and plain listing,
 * save, update, password reset and change, login, status update and detail lookup. Most of these
 * calls return a Result.
 */
package com.ibm.callcenter.service;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

import java.util.List;
import java.util.Map;

public interface CustServiceRepService extends BaseService<CustServiceRep,Long> {
    /**
     * Paging takes currentPage and row, with method between them. All filters are passed by
     * position.
     */
    public PageBean<Map> findPage(String routeName, String belongName, String status, Integer roleId, Long employeeId, Integer currentPage, Integer method, Integer row);

    List<CustServiceRep> findList(String routeName, String belongName, String status, Integer roleId, Long employeeId, Integer currentPage);

    Result save(String workCode, String name, String password, String email, String routeCode, String phone, Long employeeId, Long rolId, Long id, Integer currentPage, Long currentId);

    Result update(Long id, String workCode, String name, String email, String phone, String password, Long routeId, Long belongId, Long roleId, Integer status, Long currentId);

    Result resetPw(Long id, String newpw, Long currentId);

    /**
     * Returns a Result typed to CustServiceRep, while the other Result-returning calls here use a
     * raw Result.
     */
    Result<CustServiceRep> login(String username, String password);

    Result updateStatus(Long currentId, String status, Integer currentPage);

    Result updatePwd(Long id, String oldPwd, String newPwd, String confirmPassword);

    Result detail(Long id);
}
