/*
 * Reads and replaces the role ids assigned to an admin user through SysAdminRoleDao. A replacement
 * first deletes every existing assignment for the admin, then inserts one SysAdminRole per given
 * role id in a single batch call. The class-level @Transactional keeps that delete and insert in
 * one transaction when called through the Spring proxy.
 */
package com.ibm.callcenter.service.impl.base;

import com.ibm.callcenter.dao.base.SysAdminRoleDao;
import com.ibm.callcenter.model.SysAdminRole;
import com.ibm.callcenter.service.base.SysAdminRoleService;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("SysAdminRoleService")
@Transactional
public class SysAdminRoleServiceImpl extends BaseServiceImpl<SysAdminRole, Long> implements SysAdminRoleService {

    @Autowired
    private SysAdminRoleDao sysAdminRoleDao;
    
    @Override
    protected BaseDao<SysAdminRole, Long> getBaseDao() {
        return sysAdminRoleDao;
    }

    @Override
    public List<Long> getRoleIdsByUserId(Long userId) {
    	
    	Map<String,Object> params = new HashMap<String,Object>();
    	params.put("userId", userId);
    	List<Long> list = sysAdminRoleDao.findIds(params);
    	 
        return list;
    }

    @Override
    public void saveIds(Long adminId, List<Long> roleIds) {
        // replace all existing role assignments of the admin
        sysAdminRoleDao.deleteByAdminId(adminId);
        // An empty roleIds leaves the admin with no roles once the delete has run. A duplicate id
        // in the list produces a duplicate row, since the loop does not check for them.
        List<SysAdminRole> list = new ArrayList<SysAdminRole>();
        for (Long roleId : roleIds) {
            SysAdminRole entity = new SysAdminRole();
            entity.setUserId(adminId);
            entity.setRoleId(roleId);
            
            list.add(entity);
        }
        sysAdminRoleDao.saveIds(list);
    }

}
