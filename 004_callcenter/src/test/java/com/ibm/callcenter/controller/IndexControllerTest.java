/*
 * Tests the web front end's pages and its Feign calls without the real back ends. Both Ribbon
 * server lists point at localhost:18093. There, a JDK HttpServer, started once per class, records
 * each request URI and answers every call with the same JSON: result 1 and message 查询成功. Page
 * tests check only that the rendered HTML contains a marker string. Call tests first clear the
 * shared record, then inspect the first URI in it.
 */
package com.ibm.callcenter.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.hamcrest.Matchers.containsString;

import com.ibm.callcenter.client.CustServiceClient;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

/**
 * 页面，与经 Feign 对 001、003 的调用（两者由一个记录请求的本地 HTTP 服务代替）
 */
@RunWith(SpringRunner.class)
@SpringBootTest(properties = {"ibm-server-api.ribbon.listOfServers=localhost:18093",
        "ibm-server-xiaom.ribbon.listOfServers=localhost:18093"})
@AutoConfigureMockMvc
public class IndexControllerTest {

    private static HttpServer server;

    // Static, so that the static server handler can add to it. It is shared by all tests, which is
    // why each test clears it before use.
    private static final List<String> requests = new ArrayList<>();

    @Autowired
    private MockMvc mvc;

    @Autowired
    private CustServiceClient custServiceClient;

    @BeforeClass
    public static void startServer() throws Exception {
        // The port must match the two listOfServers properties above. If it is taken, the class
        // setup fails.
        server = HttpServer.create(new InetSocketAddress("localhost", 18093), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            byte[] body = "{\"result\":1,\"message\":\"查询成功\"}".getBytes("UTF-8");
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
            // The length passed is the UTF-8 byte count, not the character count, because the
            // Chinese message takes three bytes per character.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void pagesRender() throws Exception {
        mvc.perform(get("/")).andExpect(content().string(containsString("/admin/signin")));
        mvc.perform(get("/tologin")).andExpect(content().string(containsString("name=\"password\"")));
        mvc.perform(get("/login/index")).andExpect(content().string(containsString("/login/admin/logout")));
        mvc.perform(get("/login/tocontent").param("url", "onlinepdf")).andExpect(content().string(containsString("filePath")));
        mvc.perform(get("/pdf")).andExpect(content().string(containsString("/login/pdf/view")));
        mvc.perform(get("/login/pdf/view").param("filePath", "/files/a.pdf"))
                .andExpect(content().string(containsString("src=\"/files/a.pdf\"")));
        mvc.perform(get("/login/pdf/view2")).andExpect(content().string(containsString("get(\"file\")")));
    }

    @Test(expected = Exception.class)
    public void contentPageNameLeavingTheTemplatesIsRefused() throws Exception {
        // A page name that climbs out of the templates folder must make perform throw. The test
        // accepts any exception.
        mvc.perform(get("/login/tocontent").param("url", "../application"));
    }

    @Test
    public void reloadCallsTheFlowService() throws Exception {
        requests.clear();
        mvc.perform(get("/sensitive/reload")).andExpect(status().isOk())
                .andExpect(content().string(containsString("敏感词库已重新加载")));
        // The page answers with its own text, and the back end must have received
        // /sensitive/reload as the first request.
        assertEquals("/sensitive/reload", requests.get(0));
    }

    @Test
    public void agentPageCallCarriesItsParameters() {
        requests.clear();
        assertEquals("查询成功", custServiceClient.findCustServiceRep("张三", "小张", 1, 2L, 0, 10, 1).get("message"));
        String uri = requests.get(0);
        // Only the path before '?' is compared. If there were no query string, indexOf would give
        // -1 and substring would throw.
        assertEquals("/login/custservice/findpage", uri.substring(0, uri.indexOf('?')));
        // realName and nickName are only checked by key, because their Chinese values arrive
        // URL-encoded in the URI.
        for (String param : new String[] {"realName=", "nickName=", "status=1", "departId=2", "isDefault=0", "pageSize=10", "pageNum=1"}) {
            assertTrue(uri, uri.contains(param));
        }
    }
}
