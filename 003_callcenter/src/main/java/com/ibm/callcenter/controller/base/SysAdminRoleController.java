/*
 * Exposes a single lookup that returns the role ids held by an administrator as a bare JSON list
 * rather than a Result. Any service failure is printed and rethrown wrapped in
 * IllegalStateException, so the client sees Spring's error response instead of a status field.
 */
package com.ibm.callcenter.controller.base;

import com.ibm.callcenter.service.base.SysAdminRoleService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

/**
 * 管理员与权限的控制器
 */
@RestController
public class SysAdminRoleController {
    /**
     * 注入服务接口
     */
    @Autowired
    private SysAdminRoleService sysAdminRoleService;

    /**
     * 根据主键ID查询管理员拥有的角色ID集合
     */
    @GetMapping("adminrole/{id}")
    public List<Long> getIdsByAdminId(@PathVariable Long id) {
        List<Long> list = null;
        try {
            list = sysAdminRoleService.getRoleIdsByUserId(id);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return list;
    }

}
