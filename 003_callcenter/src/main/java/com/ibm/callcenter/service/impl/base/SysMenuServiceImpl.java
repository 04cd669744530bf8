/*
 * Serves menu lookups for roles. getMenuIdsByRoleIds asks the role-menu service for the menu ids
 * of the given roles and hands them to getByIdsAndParentId, which packs its filters into a
 * parameter map for the DAO query. Generic data access comes from BaseServiceImpl through
 * getBaseDao. Because the class carries @Transactional, each public call runs inside a Spring
 * transaction.
 */
package com.ibm.callcenter.service.impl.base;

import com.ibm.callcenter.dao.base.SysMenuDao;
import com.ibm.callcenter.model.SysMenu;
import com.ibm.callcenter.service.base.SysMenuService;
import com.ibm.callcenter.service.base.SysRoleMenuService;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 菜单业务实现
 */
@Service("SysMenuService")
@Transactional
public class SysMenuServiceImpl extends BaseServiceImpl<SysMenu, Long> implements SysMenuService {

    @Autowired
    private SysMenuDao sysMenuDao;

    @Autowired
    private SysRoleMenuService sysRoleMenuService;

    @Override
    protected BaseDao<SysMenu, Long> getBaseDao() {
        return sysMenuDao;
    }

    /**
     * 多个角色可见的菜单
     */
    @Override
    public List<SysMenu> getMenuIdsByRoleIds(List<Long> roleIds) {
        // All five filters are passed as null, so only the menu ids limit the result. If the roles
        // map to no menus, this returns an empty list.
        return getByIdsAndParentId(sysRoleMenuService.getMenuIdsByRoleId(roleIds), null, null, null, null, null);
    }

    /**
     * 在给定的菜单ID中查父ID下的菜单；调用方传的后三个参数依次是排序列、排序方向、菜单类型
     */
    @Override
    public List<SysMenu> getByIdsAndParentId(List<Long> ids, Long parentId, Integer status, String sort, String order,
            Integer type) {
        // A null or empty id list returns a new empty list without calling the DAO, so callers
        // never receive null from this path.
        if (ids == null || ids.isEmpty()) {
            return new ArrayList<SysMenu>();
        }
        // The map keys must match the names the DAO query reads, and null values are passed in as
        // they are.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ids", ids);
        params.put("parentId", parentId);
        params.put("status", status);
        params.put("sort", sort);
        params.put("order", order);
        params.put("type", type);
        return sysMenuDao.getByIdsAndParentId(params);
    }
}
