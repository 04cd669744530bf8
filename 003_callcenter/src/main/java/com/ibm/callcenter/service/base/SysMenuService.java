package com.ibm.callcenter.service.base;

import com.ibm.callcenter.model.SysMenu;
import com.ibm.callcenter.util.base.BaseService;

import java.util.List;

/**
 * 菜单业务接口
 */
public interface SysMenuService extends BaseService<SysMenu, Long> {

    /**
     * 根据多个权限ID去查寻菜单ID集合
     * @param roleIds
     * @return
     */
    public List<SysMenu> getMenuIdsByRoleIds(List<Long> roleIds);

    /**
     * 根据传进来的菜单ID集合与父ID 在菜单表查询
     * @param ids
     * @param parentId
     * @param status
     * @param name
     * @param url
     * @param sort
     * @return
     */
    public List<SysMenu> getByIdsAndParentId(List<Long> ids, Long parentId, Integer status, String name, String url, Integer sort);
}
