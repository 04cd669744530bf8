/*
 * Maintains role-to-menu links by wrapping each argument in a map for the DAO. Role-id lists and
 * link-entity lists both go under the key "list", a single role id under "roleId", and results
 * come straight back from the DAO unchanged.
 */
package com.ibm.callcenter.service.impl.base;

import com.ibm.callcenter.dao.base.SysRoleMenuDao;
import com.ibm.callcenter.model.SysRoleMenu;
import com.ibm.callcenter.service.base.SysRoleMenuService;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("SysRoleMenuService")
@Transactional
public class SysRoleMenuServiceImpl extends BaseServiceImpl<SysRoleMenu, Long> implements SysRoleMenuService {
    @Autowired
    private SysRoleMenuDao sysRoleMenuDao;

    @Override
    protected BaseDao<SysRoleMenu, Long> getBaseDao() {
        return sysRoleMenuDao;
    }
    /**
     * 根据角色ID获取菜单id集合
     */
    @Override
    public List<Long> getMenuIdsByRoleId(List<Long> roleIds) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The key "list" carries all role ids at once, so menus for several roles are fetched in
        // one DAO call.
        map.put("list", roleIds);
        return sysRoleMenuDao.getMenuIdsByRoleId(map);
    }
    /**
     * 删除角色中间表中指定的角色下的关联数据
     */
    @Override
    public void deleteAllByRoleId(Long roleId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("roleId", roleId);
        this.sysRoleMenuDao.deleteByRoleId(map);
    }
    /**
     * 批量保存角色和菜单关联信息
     */
    @Override
    public void saveRoleMenuIds(List<SysRoleMenu> roleMenu) {
        // The whole list of SysRoleMenu links is handed to the DAO in one call rather than saved
        // entry by entry.
        Map map = new HashMap<String, Object>();
        map.put("list", roleMenu);
        this.sysRoleMenuDao.saveRoleMenuIds(map);
    }
}
