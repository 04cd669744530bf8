/*
 * Runs one system admin account through its whole life against the API: it is created, read singly
 * and by page, updated, has its password reset and is deleted. Each step checks the JSON response
 * or the sys_admin row through jdbc. The steps must keep this order, because each one uses the id
 * from the create call and the state that the step before it left.
 */
package com.ibm.callcenter.controller.base;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ibm.callcenter.controller.ApiTestBase;

import org.junit.Test;

/**
 * 系统管理员的增删改查与重置密码
 */
public class SysAdminControllerTest extends ApiTestBase {

    @Test
    public void sysAdmins() throws Exception {
        // The create response must not send loginPasswd back to the caller.
        long id = num(mvc.perform(post("/login/login/admin").param("loginName", "sa" + uniq).param("loginPasswd", "p1")
                .param("realName", "王五").param("telephone", "123")).andExpect(jsonPath("$.model.loginPasswd").doesNotExist()), "$.model.id");
        // The password is kept as the MD5 of the plain text, so the query compares the column with
        // MD5('p1') and gives true on a match.
        assertEquals(Boolean.TRUE, jdbc.queryForObject(
                "SELECT login_passwd = MD5('p1') FROM sys_admin WHERE id = ?", Boolean.class, id));
        mvc.perform(get("/login/admin/" + id)).andExpect(jsonPath("$.model.realName").value("王五"));
        mvc.perform(get("/login/admin/findpage").param("status", "0").param("pageSize", "1"))
                .andExpect(jsonPath("$.model.list[0].id").value((int) id));
        mvc.perform(put("/login/admin").param("id", "" + id).param("realName", "王六").param("status", "1"));
        // loginName was not sent in the update, so it must keep its old value.
        mvc.perform(get("/login/admin/" + id)).andExpect(jsonPath("$.model.realName").value("王六"))
                .andExpect(jsonPath("$.model.loginName").value("sa" + uniq));
        mvc.perform(put("/login/admin/init/" + id)).andExpect(jsonPath("$.result").value(1));
        // After the reset, the stored value must be the MD5 of 123456.
        assertEquals(Boolean.TRUE, jdbc.queryForObject(
                "SELECT login_passwd = MD5('123456') FROM sys_admin WHERE id = ?", Boolean.class, id));
        mvc.perform(delete("/login/admin/" + id)).andExpect(jsonPath("$.result").value(1));
        mvc.perform(get("/login/admin/" + id)).andExpect(jsonPath("$.message").value("该用户不存在"));
    }
}
