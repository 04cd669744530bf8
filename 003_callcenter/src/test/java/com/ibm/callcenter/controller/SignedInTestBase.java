package com.ibm.callcenter.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ibm.callcenter.model.CustServiceRep;
import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.JsonPath;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * 已登录（session 中 "admin" 为客服账号 7）的接口测试基类
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public abstract class SignedInTestBase {

    protected static final long ADMIN_ID = 7L;

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    protected MockHttpSession session;

    /** 本次运行内唯一的后缀，使重复运行时名称不冲突 */
    protected final String tag = Long.toString(System.nanoTime(), 36);

    @Before
    public void signIn() {
        CustServiceRep admin = new CustServiceRep();
        admin.setId(ADMIN_ID);
        session = new MockHttpSession();
        session.setAttribute("admin", admin);
    }

    /** 带登录 session 发请求，返回 JSON 应答 */
    protected DocumentContext call(MockHttpServletRequestBuilder request) throws Exception {
        return JsonPath.parse(mvc.perform(request.session(session)).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString());
    }

    protected long id(DocumentContext reply, String path) {
        return reply.read(path, Long.class);
    }
}
