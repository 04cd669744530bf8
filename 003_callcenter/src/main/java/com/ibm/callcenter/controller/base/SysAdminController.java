/*
 * Handles create, read, update and delete of system administrator records under the "login"
 * prefix, so "/admin/{id}" resolves to login/admin/{id} and "/login/admin" to login/login/admin.
 * Lookup and paging build the Result themselves and put the SysAdmin or PageBean in its model.
 * Add, update, password reset and registration return whatever Result SysAdminService produces and
 * build their own only when the call throws. The reset password is injected from the
 * sysadmin.reset.password property.
 */
package com.ibm.callcenter.controller.base;

import com.ibm.callcenter.model.SysAdmin;
import com.ibm.callcenter.service.base.SysAdminService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.dao.DataAccessException;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 系统管理人员
 */
@RestController
@RequestMapping("login")
public class SysAdminController {
    /**
     * 注入服务接口
     */
    @Autowired
    private SysAdminService sysAdminService;

    /**
     * 重置后的密码（配置 sysadmin.reset.password）
     */
    @Value("${sysadmin.reset.password}")
    private String resetPassword;

    /**
     * 输出日志对象
     */
    private Logger logger = LoggerFactory.getLogger(SysAdminController.class);

    /**
     * 系统管理员查询
     */
    @GetMapping("/admin/{id}")
    public Result getById(@PathVariable Long id) {
        // Starts as success; each early return and the missing-user branch override the message
        // and the status.
        Result result = new Result<>();
        result.setMessage("查询成功");
        result.setResult(Status.TRUE);
        if (id == null) {
            result.setMessage("用户ID不能为空");
            result.setResult(Status.FALSE);
            return result;
        }
        SysAdmin admin = null;

        try {
            admin = sysAdminService.getById(id);
        } catch (Exception e) {
            e.printStackTrace();
            result.setMessage("查询失败");
            result.setResult(Status.FALSE);
            return result;
        }
        // A missing admin marks the result FALSE yet still falls through to setModel, leaving the
        // model null.
        if (admin == null) {
            result.setMessage("该用户不存在");
            result.setResult(Status.FALSE);
        }
        result.setModel(admin);

        return result;
    }

    /**
     * 根据条件查询系统管理员登录信息
     *
     * @param status 状态
     * @param pageNum 页码（默认为第一页）
     * @param pageSize 页显示条数（默认为10条）
     * @return 查询结果
     */
    @GetMapping("/admin/findpage")
    public Result findPage(
            @RequestParam(value = "status", required = false) Integer status,
            @RequestParam(value = "pageNum", required = false) Integer pageNum,
            @RequestParam(value = "pageSize", required = false) Integer pageSize) {

        Result result = new Result<>();
        result.setMessage("查询成功");
        result.setResult(Status.TRUE);

        //默认指定分页的当前值
        pageNum = pageNum == null ? 1 : pageNum;
        //默认指定每页的行数
        pageSize = pageSize == null ? 10 : pageSize;
        PageBean<SysAdmin> page = null;
        try {
            // With no paging parameters the service is called as findPage(status, 1, 10); status
            // stays null when absent and is passed as is.
            page = sysAdminService.findPage(status, pageNum, pageSize);
        } catch (Exception e) {
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("查询失败!");
            return result;
        }

        result.setModel(page);
        return result;
    }

    @PostMapping("/login/admin")
    public Result add(@Valid SysAdmin sysAdmin) {
        Result result = new Result<>();
        // If save throws, the empty Result created above receives the failure status and message.
        try {
            result = sysAdminService.save(sysAdmin.getLoginName(), sysAdmin.getLoginPasswd(), sysAdmin.getRealName(), sysAdmin.getTelephone());
        } catch (Exception e) {
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("新增失败!");
        }
        return result;
    }

    @PutMapping("/admin")
    public Result update(@Valid SysAdmin sysAdmin) {
        Result result = new Result<>();
        try {
            // Every field, including the password, is forwarded; how null fields are treated is
            // decided inside updateById.
            result = sysAdminService.updateById(sysAdmin.getId(), sysAdmin.getLoginName(),
                            sysAdmin.getLoginPasswd(), sysAdmin.getRealName(),
                            sysAdmin.getTelephone(), sysAdmin.getStatus());
        } catch (Exception e) {
            e.printStackTrace();
            result.setMessage("维护失败");
            result.setResult(Status.FALSE);
        }

        return result;
    }

    /**
     * Success is reported whenever deleteById returns without throwing; the controller checks
     * nothing else about the deletion.
     */
    @DeleteMapping("/admin/{id}")
    public Result delete(@PathVariable(value = "id", required = true) Long id) {
        Result result = new Result<>();
        result.setResult(Status.TRUE);
        result.setMessage("删除成功");
        try {
            sysAdminService.deleteById(id);
        } catch (Exception e) {
            e.printStackTrace();
            result.setMessage("删除失败");
            result.setResult(Status.FALSE);
        }
        return result;
    }

    /**
     * 重置用户管理员的密码
     * 
     * @param id
     * @return
     */
    @PutMapping("/admin/init/{id}")
    public Result initPassword(@PathVariable(value = "id", required = true) Long id) {
        Result result = new Result<>();

        try {
            // Only the configured reset password is passed, with null for the other fields. Only
            // DataAccessException is caught, so any other exception leaves this handler to
            // Spring's error handling.
            result = sysAdminService.updateById(id, null, resetPassword, null, null, null);
        } catch (DataAccessException e) {
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("重置失败");
        }

        return result;
    }

    @PostMapping("/admin/add")
    public Result companyRegister(@Valid SysAdmin adminUser, HttpServletRequest request) {
        Result result = new Result<>();
        // Only the login name is checked here; the password goes to register as received, which
        // may be empty.
        if (adminUser == null) {
            result.setResult(Status.FALSE);
            result.setMessage("未收到用户信息");
            return result;
        }
        if (StringUtils.isEmpty(adminUser.getLoginName())) {
            result.setResult(Status.FALSE);
            result.setMessage("请输入登录账号");
            return result;
        }
        try {
            result = sysAdminService.register(adminUser.getLoginName(), adminUser.getLoginPasswd(), request);
        } catch (Exception e) {
            // The failure is written both to the logger and to standard error, then reported to
            // the caller as "注册失败".
            logger.error(e.getMessage());
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("注册失败");
        }
        return result;
    }
}
