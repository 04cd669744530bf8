package com.ibm.callcenter.service.base;

import com.ibm.callcenter.model.SysRole;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

import java.util.List;

/**
 * 角色业务接口
 */
public interface SysRoleService extends BaseService<SysRole,Long> {

    /**
     * 分页查询角色信息
     * @param roleName
     * @param pateNo
     * @param pageSize
     * @return
     */
    public PageBean<SysRole> findPage(String roleName, Integer pateNo, Integer pageSize);

    /**
     * 保存新角色
     * @param roleName
     * @param remark
     * @return
     */
    public Result save(String roleName,String remark);

    /**
     * 修改角色
     * @param id
     * @param roleName
     * @param remark
     * @return
     */
    public Result update(Long id, String roleName, String remark);

    /**
     * 根据管理员ID查询权限ID
     * @param adminId
     * @return
     */
    public List<Long> getRoleIdsByAdminId(Long adminId);
}
