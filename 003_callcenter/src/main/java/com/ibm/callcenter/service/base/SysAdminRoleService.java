package com.ibm.callcenter.service.base;

import com.ibm.callcenter.model.SysAdminRole;
import com.ibm.callcenter.util.base.BaseService;

import java.util.List;

/**
 * 管理员角色关系业务接口
 */
public interface SysAdminRoleService extends BaseService<SysAdminRole,Long>{

    /**
     * 根据管理员的ID集合去获取该用户的权限id集合
     * @param ids
     * @return
     */
    public List<Long> getRoleIdsByUserId(Long ids);

    /**
     * 修改用户的权限角色信息
     * @param list
     */
    public void saveIds(Long userId, List<Long> list);
}
