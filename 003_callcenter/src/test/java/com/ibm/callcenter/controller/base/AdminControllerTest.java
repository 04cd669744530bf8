/*
 * Tests console accounts: password sign-in and its error replies, logout clearing the session's
 * "admin" attribute, self-registration, and admin-side creation. For the created account it checks
 * the stored password equals the database's MD5 of the plain text. It also tests single login with
 * an HS256 JWT signed with the configured jwt.secret, covering a valid, an expired and a wrongly
 * signed token.
 */
package com.ibm.callcenter.controller.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ibm.callcenter.controller.ApiTestBase;
import com.ibm.callcenter.model.CustServiceRep;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;

import java.util.Date;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mock.web.MockHttpSession;

/**
 * 控制台登录、退出、单点登录、注册
 */
public class AdminControllerTest extends ApiTestBase {

    /**
     * The server accepts tokens signed with this property. MACSigner refuses keys shorter than 256
     * bits, so it must be at least 32 bytes long.
     */
    @Value("${jwt.secret}")
    private String secret;

    /**
     * The token carries a userId claim and expires expiresInMillis from now. A negative value,
     * e.g. -60000, gives a token that expired a minute ago.
     */
    private String token(String key, long userId, long expiresInMillis) throws Exception {
        JWTClaimsSet claims = new JWTClaimsSet.Builder().claim("userId", userId)
                .expirationTime(new Date(System.currentTimeMillis() + expiresInMillis)).build();
        SignedJWT jwt = new SignedJWT(new JWSHeader(JWSAlgorithm.HS256), claims);
        jwt.sign(new MACSigner(key));
        return jwt.serialize();
    }

    @Test
    public void signInOutAndRegister() throws Exception {
        mvc.perform(post("/admin/signin").param("name", "").param("password", "x"))
                .andExpect(jsonPath("$.message").value("请输入用户名"));
        // A wrong password gives result 0 with no model, so no account data leaks into the reply.
        mvc.perform(post("/admin/signin").param("name", "admin").param("password", "wrong"))
                .andExpect(jsonPath("$.result").value(0)).andExpect(jsonPath("$.model").doesNotExist());
        MockHttpSession session = signIn();
        assertEquals(Long.valueOf(1), ((CustServiceRep) session.getAttribute("admin")).getId());
        mvc.perform(post("/login/admin/logout").session(session)).andExpect(jsonPath("$.result").value(1));
        assertNull(session.getAttribute("admin"));

        // The path is spelled "singup" as the endpoint is mapped. The new account reads back with
        // status 0.
        long id = num(mvc.perform(post("/admin/singup").param("name", "boss" + uniq).param("password", "pw")), "$.model.id");
        mvc.perform(get("/login/admin/" + id)).andExpect(jsonPath("$.model.loginName").value("boss" + uniq))
                .andExpect(jsonPath("$.model.status").value(0));
        mvc.perform(post("/login/admin/add").param("loginName", "")).andExpect(jsonPath("$.message").value("请输入登录账号"));
        mvc.perform(post("/login/admin/add").param("loginName", "boss2" + uniq).param("loginPasswd", "pw"))
                .andExpect(jsonPath("$.result").value(1));
        // The stored login_passwd equals MD5 of "pw", so the plain password sent to
        // /login/admin/add is hashed before saving.
        assertTrue(jdbc.queryForObject(
                "SELECT login_passwd = MD5('pw') FROM sys_admin WHERE login_name = ?", Boolean.class, "boss2" + uniq));
    }

    @Test
    public void singleLoginByToken() throws Exception {
        MockHttpSession session = new MockHttpSession();
        // An explicit session is passed so the "admin" attribute set by a successful single login
        // can be read afterwards.
        mvc.perform(post("/singleLogin").param("token", token(secret, 1, 60000)).session(session))
                .andExpect(jsonPath("$.result").value(1));
        assertEquals(Long.valueOf(1), ((CustServiceRep) session.getAttribute("admin")).getId());

        mvc.perform(post("/singleLogin").param("token", token(secret, 1, -60000)))
                .andExpect(jsonPath("$.result").value(0)).andExpect(jsonPath("$.model").doesNotExist());

        // A token signed with a different key is rejected with the invalid-token message, not the
        // expired-token reply.
        mvc.perform(post("/singleLogin").param("token", token(secret + "-other", 1, 60000)))
                .andExpect(jsonPath("$.message").value("无效的TOKEN"));
    }
}
