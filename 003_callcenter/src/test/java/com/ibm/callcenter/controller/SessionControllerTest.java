/*
 * Drives the session endpoints through MockMvc in a full Spring Boot context. Entries made by
 * /createSession are read back by cookie and by session id, then removed, and an id-only existence
 * check confirms the removal. A second test checks that an id sent without its cookie can neither
 * read nor remove the entry. The other tests cover a plain servlet session attribute and two
 * round-trip endpoints.
 */
package com.ibm.callcenter.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.cookie;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import javax.servlet.http.Cookie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

/**
 * 002 的会话接口，经 003 提供
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class SessionControllerTest {

    @Autowired
    private MockMvc mvc;

    @Test
    public void redisSessionByIdAndByCookie() throws Exception {
        // /createSession sets a cookie named after the key, and its value is the session id that
        // later requests send as id or cookie.
        Cookie cookie = mvc.perform(get("/createSession").param("key", "tester").param("value", "bob"))
                .andExpect(cookie().exists("tester")).andReturn().getResponse().getCookie("tester");
        String sessionId = cookie.getValue();
        // /getSessionId must echo the id carried by the cookie, so the body equals the cookie's
        // value.
        mvc.perform(get("/getSessionId").param("key", "tester").cookie(cookie)).andExpect(content().string(sessionId));
        mvc.perform(get("/getSessionValue").param("sessionId", sessionId).param("key", "tester").cookie(cookie))
                .andExpect(content().string("bob"));
        // The sessionId parameter is empty but the cookie is sent, so the lookup is resolved from
        // the cookie and the entry is still found.
        mvc.perform(get("/isExistSession").param("sessionId", "").param("key", "tester").cookie(cookie))
                .andExpect(content().string("true"));
        // Removal also works from the cookie alone, and its response is not checked; the next
        // request proves it happened.
        mvc.perform(get("/removeSessionValue").param("sessionId", "").param("key", "tester").cookie(cookie));
        // No cookie and an empty key, so this is an id-only existence check; it reports false
        // because the entry was just removed.
        mvc.perform(get("/isExistSession").param("sessionId", sessionId).param("key", ""))
                .andExpect(content().string("false"));
    }

    @Test
    public void sessionIdNotInTheCallersCookieIsNeitherReadNorRemoved() throws Exception {
        String sessionId = mvc.perform(get("/createSession").param("key", "owner").param("value", "carol"))
                .andReturn().getResponse().getCookie("owner").getValue();
        // Tries both the real id and the key name as sessionId with no cookie. Each read must
        // return an empty body, and each removal is then checked below.
        for (String id : new String[] {sessionId, "owner"}) {
            mvc.perform(get("/getSessionValue").param("sessionId", id).param("key", "")).andExpect(content().string(""));
            mvc.perform(get("/removeSessionValue").param("sessionId", id).param("key", ""));
        }
        // The same id-only check that returned false after a cookie-based removal returns true
        // here, so the cookie-less removals left the entry in place.
        mvc.perform(get("/isExistSession").param("sessionId", sessionId).param("key", ""))
                .andExpect(content().string("true"));
    }

    @Test
    public void servletSessionAttribute() throws Exception {
        // One MockHttpSession is passed to both requests, so the attribute set by /setSession is
        // visible to /getSession.
        MockHttpSession session = new MockHttpSession();
        mvc.perform(get("/setSession").param("key", "color").param("value", "blue").session(session));
        mvc.perform(get("/getSession").param("key", "color").session(session)).andExpect(content().string("blue"));
    }

    @Test
    public void redisRoundTrip() throws Exception {
        mvc.perform(get("/test1")).andExpect(jsonPath("$.msg").value("hello"));
        mvc.perform(get("/test")).andExpect(content().json("{}"));
    }
}
