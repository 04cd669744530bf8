package com.ibm.callcenter.service.base;

import com.ibm.callcenter.model.SysAdmin;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * 管理员业务接口
 */
public interface SysAdminService extends BaseService<SysAdmin, Long> {
    /**
     * 根据条件查询管理员的集合(分页)
     * @param pageNo
     * @param pageSize
     * @param status
     * @return
     */
    public PageBean<SysAdmin> findPage(Integer pageNo, Integer pageSize, Integer status);

    /**
     * 保存管理员
     * @param loginName
     * @param password
     * @param name
     * @param email
     * @return
     */
    public Result save(String loginName, String password, String name, String email);

    /**
     * 管理员账号登录系统
     * @param loginName
     * @param password
     * @param request
     * @return
     */
    public Result login(String loginName, String password, HttpServletRequest request);
    /**
     * 客服代表登录
     * @param loginName
     * @param password
     * @param request
     * @return
     */
    public Result loginCustServiceReq(String loginName, String password, HttpServletRequest request);
    /**
     * 管理员账号注册系统
     * @param loginName
     * @param password
     * @param request
     * @return
     */
    public Result register(String loginName, String password, HttpServletRequest request);

    /**
     * 根据登陆名获取实体类
     * @param loginName
     * @return
     */
    public Result getUserByLoginName(String loginName);

    /**
     * Customer service representative counterpart of getUserByLoginName, matching
     * loginCustServiceReq. It returns a Result wrapper rather than the entity, so callers must
     * unwrap it. It declares no checked exceptions, so lookup failures can only surface through
     * the Result or as unchecked exceptions.
     */
    public Result getCustServiceReqLoginName(String loginName);

    /**
     * 修改管理员
     * @param id
     * @param loginName
     * @param password
     * @param name
     * @param email
     * @param status
     * @return
     */
    public Result updateById(Long id, String loginName, String password, String name, String email, Integer status);
}
