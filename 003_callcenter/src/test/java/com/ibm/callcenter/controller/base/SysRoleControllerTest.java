/*
 * Tests roles, users' roles and menus through the admin API. It creates rows over HTTP and checks
 * them with JSON path matchers or direct sys_role and sys_menu queries. The menu test builds a
 * two-level tree and gives a role only part of it. It then checks the tree from three views: the
 * role's, the whole list's and a signed-in agent's.
 */
package com.ibm.callcenter.controller.base;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ibm.callcenter.controller.ApiTestBase;

import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;

/**
 * 角色、坐席的角色、菜单与角色的菜单
 */
public class SysRoleControllerTest extends ApiTestBase {

    private long addRole(String name) throws Exception {
        // Returns the id that the add response carries at $.model.id.
        return num(mvc.perform(post("/login/admin/role/add").param("name", name).param("des", "d")), "$.model.id");
    }

    @Test
    public void rolesAndAgentRoles() throws Exception {
        long a = addRole("ra" + uniq);
        long b = addRole("rb" + uniq);
        mvc.perform(get("/login/admin/role/" + a)).andExpect(jsonPath("$.model.name").value("ra" + uniq));
        mvc.perform(get("/login/admin/role/findpage").param("search", "ra" + uniq)).andExpect(jsonPath("$.model.total").value(1));
        // Counting rows before and after the update proves that the PUT changed role a in place
        // and did not insert a new role.
        long roles = jdbc.queryForObject("SELECT COUNT(*) FROM sys_role", Long.class);
        mvc.perform(put("/login/admin/role/" + a).contentType(MediaType.APPLICATION_JSON)
                .content("{\"name\":\"rc" + uniq + "\",\"des\":\"x\"}"));
        assertEquals(roles, (long) jdbc.queryForObject("SELECT COUNT(*) FROM sys_role", Long.class));
        mvc.perform(get("/login/admin/role/" + a)).andExpect(jsonPath("$.model.name").value("rc" + uniq));

        // The customer-service add is sent with a signed-in session. The new user gets role a at
        // creation.
        long user = num(mvc.perform(post("/login/custservice/add").session(signIn()).param("acctNo", "ur" + uniq)
                .param("roleId", "" + a)), "$.model.id");
        // Saving roleIds b replaces the user's roles. The next call must list only b, even though
        // the user was created with a.
        mvc.perform(post("/login/admin/role/save/" + user).param("roleIds", "" + b));
        mvc.perform(get("/adminrole/" + user)).andExpect(content().json("[" + b + "]"));
        // Every role is listed with a checked flag: true for b, which the user holds, and false
        // for a.
        mvc.perform(get("/login/admin/admin/role/" + user))
                .andExpect(jsonPath("$.model[?(@.id == " + b + ")].checked").value(true))
                .andExpect(jsonPath("$.model[?(@.id == " + a + ")].checked").value(false));
        mvc.perform(delete("/login/admin/role/" + b)).andExpect(jsonPath("$.result").value(1));
        mvc.perform(get("/login/admin/role/" + b)).andExpect(jsonPath("$.message").value("该角色不存在"));
    }

    @Test
    public void menus() throws Exception {
        long role = addRole("m" + uniq);
        // Parent id 0 makes a top-level menu. The other two hang under it.
        long top = addMenu("0", "top" + uniq);
        long child = addMenu("" + top, "child" + uniq);
        long other = addMenu("" + top, "other" + uniq);
        // menuList is a comma-separated id list. It grants top and child but leaves out other.
        mvc.perform(post("/login/admin/rolemenu/update").param("roleId", "" + role).param("menuList", top + "," + child));
        // The role's view is a tree that holds only the granted child, so children has length 1.
        mvc.perform(get("/login/admin/menus/role").param("roleId", "" + role))
                .andExpect(jsonPath("$.model[0].name").value("top" + uniq))
                .andExpect(jsonPath("$.model[0].children.length()").value(1))
                .andExpect(jsonPath("$.model[0].children[0].id").value((int) child));
        // The full list ignores roles, so top shows both of its children.
        mvc.perform(get("/login/admin/menu/listall"))
                .andExpect(jsonPath("$.model[?(@.id == " + top + ")].children.length()").value(2));

        String acct = "mu" + uniq;
        mvc.perform(post("/login/custservice/add").session(signIn()).param("acctNo", acct).param("roleId", "" + role));
        // The agent was created without a password and signs in with 888888.
        MockHttpSession agent = signIn(acct, "888888");
        mvc.perform(get("/login/admin/menus").session(agent)).andExpect(jsonPath("$.model[0].id").value((int) top))
                .andExpect(jsonPath("$.model[0].children[0].name").value("child" + uniq));
        // With no session, the call fails with the message that a user is required.
        mvc.perform(get("/login/admin/menus")).andExpect(jsonPath("$.message").value("用户必送"));

        mvc.perform(post("/login/admin/menu/del").param("id", "" + other)).andExpect(jsonPath("$.result").value(1));
        assertEquals(Long.valueOf(0), jdbc.queryForObject("SELECT COUNT(*) FROM sys_menu WHERE id = ?", Long.class, other));
    }

    private long addMenu(String parentId, String name) throws Exception {
        mvc.perform(post("/login/admin/menu/add").param("parentId", parentId).param("name", name).param("type", "1"));
        // The add response is not read. The id is looked up by name, so each menu name in a run
        // must be unique.
        return jdbc.queryForObject("SELECT id FROM sys_menu WHERE name = ?", Long.class, name);
    }
}
