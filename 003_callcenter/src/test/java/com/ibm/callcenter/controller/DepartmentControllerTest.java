/*
 * Creates a department with the admin session, reads it back by id and by paged search, changes
 * its remark, lists it by parent and deletes it. Each step is checked through JSON replies.
 */
package com.ibm.callcenter.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

/**
 * 部门的增删改查
 */
public class DepartmentControllerTest extends ApiTestBase {

    @Test
    public void departments() throws Exception {
        MockHttpSession admin = signIn();
        // A parent id from 900000000 up, built from the suffix, so listing by parentId finds only
        // this run's department.
        long parent = 900000000L + Long.parseLong(uniq) % 100000000L;
        long id = num(mvc.perform(post("/login/depart/add").session(admin).param("departName", "售后" + uniq)
                .param("parentId", "" + parent).param("layer", "1")).andExpect(jsonPath("$.model.status").value(1)),
                "$.model.id");
        // createBy comes from the session of the signed-in admin; the test expects 1.
        mvc.perform(get("/login/depart/" + id)).andExpect(jsonPath("$.model.createBy").value(1));
        mvc.perform(get("/login/depart/findpage").param("departName", "售后" + uniq)).andExpect(jsonPath("$.model.total").value(1));
        // Only remark is sent; the list check below shows that departName is kept.
        mvc.perform(put("/login/depart/update/" + id).session(admin).param("remark", "改"))
                .andExpect(jsonPath("$.message").value("修改成功"));
        mvc.perform(get("/login/depart/list").param("parentId", "" + parent))
                .andExpect(jsonPath("$.model[0].remark").value("改")).andExpect(jsonPath("$.model[0].departName").value("售后" + uniq));
        // After deletion a lookup gives the department not-found message.
        mvc.perform(delete("/login/depart/delete/" + id)).andExpect(jsonPath("$.result").value(1));
        mvc.perform(get("/login/depart/" + id)).andExpect(jsonPath("$.message").value("该部门信息不存在"));
    }
}
