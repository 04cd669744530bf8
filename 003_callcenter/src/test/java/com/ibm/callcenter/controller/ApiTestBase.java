/*
 * Shared base for the controller tests. It boots the full Spring application with MockMvc and a
 * JdbcTemplate. It gives every test instance a numeric suffix for unique names, an admin sign-in
 * that returns the session, and a helper that reads numbers out of JSON replies.
 */
package com.ibm.callcenter.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * 003 接口测试的公共部分：MockMvc、JdbcTemplate、登录、取回复中的值
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApiTestBase {

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    /** 每次运行不同的后缀，使新建的行名字唯一 */
    protected final String uniq = Long.toString(System.nanoTime() % 1000000000L);

    /** 以种子账号 admin / 888888 登录，返回带 "admin" 的会话 */
    protected MockHttpSession signIn() throws Exception {
        return signIn("admin", "888888");
    }

    protected MockHttpSession signIn(String name, String password) throws Exception {
        // Fails the test unless the sign-in reply has result 1. The session comes from the request
        // that MockMvc performed, so later calls can pass it with .session(...).
        return (MockHttpSession) mvc.perform(post("/admin/signin").param("name", name).param("password", password))
                .andExpect(jsonPath("$.result").value(1)).andReturn().getRequest().getSession();
    }

    /** 回复中某个数值（如新行的 id） */
    protected static long num(ResultActions actions, String path) throws Exception {
        // JsonPath gives Integer or Long depending on size, so the value is read as Number before
        // widening to long.
        return ((Number) JsonPath.read(actions.andReturn().getResponse().getContentAsString(), path)).longValue();
    }
}
