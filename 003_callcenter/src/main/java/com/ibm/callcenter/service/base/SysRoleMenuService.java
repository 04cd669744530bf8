package com.ibm.callcenter.service.base;

import com.ibm.callcenter.model.SysRoleMenu;
import com.ibm.callcenter.util.base.BaseService;

import java.util.List;

/**
 * 权限菜单关联表
 */
public interface SysRoleMenuService extends BaseService<SysRoleMenu,Long>{

    /**
     * 根据多个roleId获取权限绑定的ID集合（去重）
     * @param roleIds
     * @return
     */
    public List<Long> getMenuIdsByRoleId(List<Long> roleIds);

    /**
     * 删除该角色下的所有的菜单ID
     * @param id
     */
    public void deleteAllByRoleId(Long roleId);

    /**
     * 保存RoleMenuIds
     * @param list
     */
    public void saveRoleMenuIds(List<SysRoleMenu> list);
}
