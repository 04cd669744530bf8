/*
 * Base for tests that need a signed-in console session. Before each test it signs in, keeps the
 * session, and records the id of the CustServiceRep stored under "admin". call() sends a request
 * with that session, requires HTTP 200 and parses the body as JSON. id() reads a path from that
 * JSON as a long, such as "$.model.id".
 */
package com.ibm.callcenter.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ibm.callcenter.model.CustServiceRep;
import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.JsonPath;

import org.junit.Before;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * 先经 /admin/signin 登录、再带会话调用接口的测试基类
 */
public abstract class SignedInTestBase extends ApiTestBase {

    protected MockHttpSession session;

    /** 登录账号的ID */
    protected long adminId;

    @Before
    public void signInAsAdmin() throws Exception {
        session = signIn();
        adminId = ((CustServiceRep) session.getAttribute("admin")).getId();
    }

    /** 带登录会话发请求，返回 JSON 应答 */
    protected DocumentContext call(MockHttpServletRequestBuilder request) throws Exception {
        return JsonPath.parse(mvc.perform(request.session(session)).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString());
    }

    protected long id(DocumentContext reply, String path) {
        return reply.read(path, Long.class);
    }
}
