/*
 * Manages roles and reads the role ids assigned to a user. It uses two DAOs: SysRoleDao for roles
 * through getBaseDao, and SysAdminRoleDao only in getRoleIdsByAdminId. findPage filters by name
 * under PageHelper paging, while save and update build a new entity and report success with it as
 * the model.
 */
package com.ibm.callcenter.service.impl.base;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.base.SysAdminRoleDao;
import com.ibm.callcenter.dao.base.SysRoleDao;
import com.ibm.callcenter.model.SysRole;
import com.ibm.callcenter.service.base.SysRoleService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("SysRoleService")
@Transactional
public class SysRoleServiceImpl extends BaseServiceImpl<SysRole, Long> implements SysRoleService {
    @Autowired
    private SysRoleDao sysRoleDao;

    @Autowired
    private SysAdminRoleDao sysAdminRoleDao;

    @Override
    protected BaseDao<SysRole, Long> getBaseDao() {
        return sysRoleDao;
    }

    @Override
    public PageBean<SysRole> findPage(String name, Integer pageNum, Integer pageSize) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("name", name);
        // startPage pages only the next query on this thread, so findList has to follow it
        // directly.
        PageHelper.startPage(pageNum, pageSize);
        List<SysRole> list = this.getBaseDao().findList(param);
        PageBean<SysRole> page = new PageBean<SysRole>(list);
        return page;
    }
    /**
     * 保存角色信息
     */
    @Override
    public Result save(String name, String des) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("添加成功");
        SysRole entity = new SysRole();
        entity.setName(name);
        entity.setDes(des);
        // One Date instance feeds both stamps, so a new role's createTime equals its updateTime
        // exactly.
        Date date = new Date();
        entity.setCreateTime(date);
        entity.setUpdateTime(date);
        sysRoleDao.save(entity);
        result.setModel(entity);
        return result;
    }

    @Override
    public Result update(Long id, String name, String des) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("修改成功");
        SysRole entity = new SysRole();
        entity.setId(id);
        entity.setName(name);
        entity.setDes(des);
        // Only updateTime is stamped here; createTime stays unset on the entity, so the returned
        // model lacks it.
        Date date = new Date();
        entity.setUpdateTime(date);
        sysRoleDao.updateById(entity);
        result.setModel(entity);
        return result;
    }
    /**
     * 根据用户ID查询用户角色ID集合
     */
    @Override
    public List<Long> getRoleIdsByAdminId(Long userId) {
        // The user id goes under the key "userId", and the id list from the admin-role DAO is
        // returned as is.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userId);
        List<Long> list = this.sysAdminRoleDao.findIds(params);
        return list;
    }
}
