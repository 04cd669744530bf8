/*
 * Tests customer ratings, the current-customer lists and sensitive-message reports. Rows are put
 * in with SQL or through JSON posts. The counting endpoints add up all rows in the tables. Each
 * run therefore uses its own type value, which the counts filter on, so rows left by earlier runs
 * do not change the expected numbers.
 */
package com.ibm.callcenter.controller;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ibm.callcenter.service.CustomerManageService;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;

/**
 * 客户评价、坐席当前客户、敏感消息
 */
public class CustomerControllerTest extends ApiTestBase {

    @Autowired
    private CustomerManageService customerManageService;

    /** 本次运行用的类型值，计数只看它 */
    private final int type = 1000 + (int) (Long.parseLong(uniq) % 1000000);

    @Test
    public void customerJudgements() throws Exception {
        String cust = "cj" + uniq;
        // The JSON body that is saved twice below, so later totals for this customer are 2.
        String body = "{\"customerKey\":\"" + cust + "\",\"serviceKey\":\"s" + uniq + "\",\"remark\":\"好\",\"judgeType\":" + type + "}";
        mvc.perform(post("/login/customerjudge/save").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.message").value("评价成功"));
        mvc.perform(post("/login/customerjudge/save").contentType(MediaType.APPLICATION_JSON).content(body));
        // An empty customerKey is refused with its own message.
        mvc.perform(post("/login/customerjudge/save").contentType(MediaType.APPLICATION_JSON)
                .content("{\"customerKey\":\"\",\"judgeType\":1}")).andExpect(jsonPath("$.message").value("用户的customerKey不能为空"));
        // A body without judgeType fails with result 10001.
        mvc.perform(post("/login/customerjudge/save").contentType(MediaType.APPLICATION_JSON).content("{\"customerKey\":\"x\"}"))
                .andExpect(jsonPath("$.result").value(10001));
        // A remark of 1001 characters fails with 10001 and a plain failure message.
        mvc.perform(post("/login/customerjudge/save").contentType(MediaType.APPLICATION_JSON)
                .content("{\"customerKey\":\"x\",\"judgeType\":1,\"remark\":\"" + new String(new char[1001]).replace('\0', '好') + "\"}"))
                .andExpect(jsonPath("$.result").value(10001)).andExpect(jsonPath("$.message").value("评价失败"));

        // A customer_manage row with status 3 ties this customer to a status, so the
        // customerStatus filter can find the ratings.
        jdbc.update("INSERT INTO customer_manage (customer_id, servicer_id, status, is_in_chat) VALUES (?, 'x', 3, 0)", cust);
        // pageSize 1 still reports the total of both ratings, with the remark returned as content.
        mvc.perform(get("/login/customerjudge/pages").param("customerKey", cust).param("customerStatus", "3")
                .param("pageNum", "1").param("pageSize", "1")).andExpect(jsonPath("$.model.total").value(2))
                .andExpect(jsonPath("$.model.list[0].content").value("好"));
        mvc.perform(get("/login/customerjudge/pages").param("customerKey", cust).param("customerStatus", "2")
                .param("pageNum", "1").param("pageSize", "1")).andExpect(jsonPath("$.model.total").value(0));
        // Both ratings fall inside 2000 to 2100 and neither within the single day in 2000, so the
        // date range gives 2 and 0.
        mvc.perform(get("/login/customerjudge/pages").param("customerKey", cust).param("beginTime", "2000/01/01")
                .param("endTime", "2100/01/01").param("pageNum", "1").param("pageSize", "10")).andExpect(jsonPath("$.model.total").value(2));
        mvc.perform(get("/login/customerjudge/pages").param("customerKey", cust).param("beginTime", "2000/01/01")
                .param("endTime", "2000/01/02").param("pageNum", "1").param("pageSize", "10")).andExpect(jsonPath("$.model.total").value(0));
        mvc.perform(get("/login/customerjudge/counts")).andExpect(jsonPath("$.model[?(@.type == " + type + ")].count").value(2));
    }

    @Test
    public void currentCustomers() throws Exception {
        String servicer = "sv" + uniq;
        // One customer is in chat with status 2, the other is not, with status 3. A last chat line
        // is stored only for the first.
        String sql = "INSERT INTO customer_manage (customer_id, customer_name, servicer_id, status, is_in_chat) VALUES (?, ?, ?, ?, ?)";
        jdbc.update(sql, "a" + uniq, "张先生", servicer, 2, 1);
        jdbc.update(sql, "b" + uniq, "李女士", servicer, 3, 0);
        jdbc.update("INSERT INTO chat_message (customer_name, type, content, createtime) VALUES (?, 1, '最后一句', NOW())", "a" + uniq);

        // Both customers are listed, and the first is expected to carry its latest chat content as
        // lastMessage.
        mvc.perform(get("/login/customer/current/find/page").param("servicerId", servicer).param("pageNum", "1")
                .param("pageSize", "10")).andExpect(jsonPath("$.model.total").value(2))
                .andExpect(jsonPath("$.model.list[0].lastMessage").value("最后一句"));
        // The key 李 matches only the second customer's name.
        mvc.perform(get("/login/customer/current/find/page").param("servicerId", servicer).param("key", "李")
                .param("pageNum", "1").param("pageSize", "10")).andExpect(jsonPath("$.model.list[0].customerId").value("b" + uniq));
        // The list 1,2,x still succeeds even with the non-numeric x; only the status 2 customer
        // matches.
        mvc.perform(get("/login/customer/current/get/page").param("types", "1,2,x").param("servicerId", servicer)
                .param("pageNum", "1").param("pageSize", "10")).andExpect(jsonPath("$.model.total").value(1))
                .andExpect(jsonPath("$.model.list[0].status").value(2));
        mvc.perform(get("/login/customer/current/get/page").param("types", "3").param("servicerId", servicer)
                .param("pageNum", "1").param("pageSize", "10")).andExpect(jsonPath("$.model.list[0].isInChat").value(0));
        // Calls the service directly to check that a lookup by customer id returns the row
        // inserted above.
        assertEquals("李女士", customerManageService.getByCustomerId("b" + uniq).getCustomerName());
    }

    @Test
    public void sensitiveMessages() throws Exception {
        String servicer = "sv" + uniq;
        // Two sensitive messages for one servicer an hour apart, both using this run's type.
        String sql = "INSERT INTO servicer_sensitive_msg (servicer_id, customer_id, type, content, create_time) VALUES (?, ?, ?, ?, ?)";
        jdbc.update(sql, servicer, "c1", type, "第一句", "2026-01-01 10:00:00");
        jdbc.update(sql, servicer, "c2", type, "第二句", "2026-01-01 11:00:00");
        // The later message is expected first.
        mvc.perform(get("/login/sensitive/msg/detail/page").param("servicerId", servicer).param("pageNum", "1")
                .param("pageSize", "10")).andExpect(jsonPath("$.model.total").value(2))
                .andExpect(jsonPath("$.model.list[0].content").value("第二句"));
        mvc.perform(get("/login/sensitive/msg/detail/page").param("servicerId", servicer).param("customerId", "c1")
                .param("pageNum", "1").param("pageSize", "10")).andExpect(jsonPath("$.model.total").value(1));
        // With no parameters the detail page fails with result 10001.
        mvc.perform(get("/login/sensitive/msg/detail/page")).andExpect(jsonPath("$.result").value(10001));
        // The summary page is asked for 1000 rows so this run's servicer is on it; its total is
        // its two messages.
        mvc.perform(get("/login/sensitive/msg/info/page").param("pageNum", "1").param("pageSize", "1000"))
                .andExpect(jsonPath("$.model.list[?(@.servicerId == '" + servicer + "')].total").value(2));
        mvc.perform(get("/login/sensitive/msg/counts")).andExpect(jsonPath("$.model[?(@.type == " + type + ")].count").value(2));
    }
}
