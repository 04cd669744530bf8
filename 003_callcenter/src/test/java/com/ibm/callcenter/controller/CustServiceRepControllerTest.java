/*
 * Covers rep sign-in and sign-out, and the admin endpoints that create, query, change and delete
 * rep accounts. Accounts are created through the API with the admin session and named with the run
 * suffix. The checks use both JSON replies and direct reads of cust_service_rep and
 * sys_admin_role.
 */
package com.ibm.callcenter.controller;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

/**
 * 坐席登录退出；坐席的增删改查、密码与状态
 */
public class CustServiceRepControllerTest extends ApiTestBase {

    /**
     * Creates a rep with the given role and returns its new id. The test fails unless the reply
     * says the add succeeded. Later logins in this class use 888888 as the starting password.
     */
    private long addAgent(MockHttpSession admin, String acctNo, long roleId) throws Exception {
        return num(mvc.perform(post("/login/custservice/add").session(admin).param("acctNo", acctNo)
                .param("realName", "张" + uniq).param("nickName", "小张").param("roleId", "" + roleId)
                .param("isDefault", "0")).andExpect(jsonPath("$.message").value("添加成功")), "$.model.id");
    }

    @Test
    public void agentLoginAndLogout() throws Exception {
        String acct = "csr" + uniq;
        long id = addAgent(signIn(), acct, 1);
        // Leaving out passwd gets the password prompt instead of a lookup.
        mvc.perform(post("/csr/login").param("acctNo", acct)).andExpect(jsonPath("$.message").value("请输入密码"));
        // A wrong password gets the same message as an unknown account.
        mvc.perform(post("/csr/login").param("acctNo", acct).param("passwd", "bad"))
                .andExpect(jsonPath("$.message").value("账号不存在"));
        mvc.perform(post("/csr/login").param("acctNo", acct).param("passwd", "888888"))
                .andExpect(jsonPath("$.result").value(1)).andExpect(jsonPath("$.model.id").value((int) id));
        // A successful login sets the rep's status column to 1.
        assertEquals(Integer.valueOf(1), jdbc.queryForObject("SELECT status FROM cust_service_rep WHERE id = ?", Integer.class, id));
        mvc.perform(post("/login/csr/logout")).andExpect(jsonPath("$.result").value(1));
    }

    @Test
    public void agentAccounts() throws Exception {
        MockHttpSession admin = signIn();
        String acct = "agent" + uniq;
        // A fresh role is created so the role link and the role name in the detail view can be
        // checked against it.
        long roleId = num(mvc.perform(post("/login/admin/role/add").param("name", "r" + uniq)), "$.model.id");
        long id = addAgent(admin, acct, roleId);
        assertEquals(Long.valueOf(roleId), jdbc.queryForObject("SELECT role_id FROM sys_admin_role WHERE user_id = ?", Long.class, id));

        mvc.perform(get("/login/custservice/" + id)).andExpect(jsonPath("$.model.acctNo").value(acct));
        // The new rep has status 0, so filtering by status 1 must find nothing, in both paged and
        // list form.
        mvc.perform(get("/login/custservice/findpage").param("acctNo", acct).param("status", "0")).andExpect(jsonPath("$.model.total").value(1));
        mvc.perform(get("/login/custservice/findpage").param("acctNo", acct).param("status", "1")).andExpect(jsonPath("$.model.total").value(0));
        mvc.perform(get("/login/custservice/list").param("acctNo", acct).param("status", "0")).andExpect(jsonPath("$.model[0].id").value((int) id));
        mvc.perform(get("/login/custservice/list").param("acctNo", acct).param("status", "1")).andExpect(jsonPath("$.model.length()").value(0));
        mvc.perform(put("/login/custservice/update/" + id).session(admin).param("nickName", "老张").param("roleId", "" + roleId))
                .andExpect(jsonPath("$.message").value("修改成功"));
        mvc.perform(get("/login/custservice/detail/" + id)).andExpect(jsonPath("$.model.nickName").value("老张"))
                .andExpect(jsonPath("$.model.roleName").value("r" + uniq));
        // Setting status 2 is checked in the table, since the endpoint's reply is not asserted.
        mvc.perform(post("/login/custservice/updatestat").param("id", "" + id).param("status", "2"));
        assertEquals(Integer.valueOf(2), jdbc.queryForObject("SELECT status FROM cust_service_rep WHERE id = ?", Integer.class, id));

        // A password change needs the right old password. After the change, login works with new1;
        // an admin reset then brings back the starting password 888888.
        mvc.perform(post("/login/custservice/update/pwd").param("id", "" + id).param("acctNo", acct)
                .param("oldPwd", "bad").param("pwd", "new1")).andExpect(jsonPath("$.message").value("原密码错误"));
        mvc.perform(post("/login/custservice/update/pwd").param("id", "" + id).param("acctNo", acct)
                .param("oldPwd", "888888").param("pwd", "new1")).andExpect(jsonPath("$.result").value(1));
        mvc.perform(post("/csr/login").param("acctNo", acct).param("passwd", "new1")).andExpect(jsonPath("$.result").value(1));
        mvc.perform(put("/login/custservice/resetpw").session(admin).param("id", "" + id)).andExpect(jsonPath("$.result").value(1));
        mvc.perform(post("/csr/login").param("acctNo", acct).param("passwd", "888888")).andExpect(jsonPath("$.result").value(1));

        // After deletion a lookup by id gives the not-found message.
        mvc.perform(delete("/login/custservice/delete/" + id)).andExpect(jsonPath("$.result").value(1));
        mvc.perform(get("/login/custservice/" + id)).andExpect(jsonPath("$.message").value("该客服信息不存在"));
    }
}
