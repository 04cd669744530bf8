/*
 * Tests the chat-message endpoints against rows written straight into chat_message with
 * JdbcTemplate. One customer gets two question and answer pairs a few seconds apart, with another
 * customer's message in between. The queries then check lookup, search, paging, question and
 * answer pairing, context, per-customer order and rating.
 */
package com.ibm.callcenter.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.Test;

/**
 * 聊天记录：查询、分页、问答、上下文、按客户查询、评价
 */
public class ChatMessageControllerTest extends ApiTestBase {

    /** 像聊天端一样用 SQL 写一条消息，返回其 id */
    private long message(String customer, int type, String content, String time) {
        // Status is always 0 here. The highest id for the customer is the row just inserted, since
        // each customer name is unique to the run.
        jdbc.update("INSERT INTO chat_message (customer_name, type, content, status, createtime) VALUES (?, ?, ?, 0, ?)",
                customer, type, content, time);
        return jdbc.queryForObject("SELECT MAX(id) FROM chat_message WHERE customer_name = ?", Long.class, customer);
    }

    @Test
    public void chatRecords() throws Exception {
        String cust = "cust" + uniq;
        // In this test type 1 marks a customer question and type 2 a reply. The other customer's
        // message at 10:00:30 falls between the pairs and must not leak into this customer's
        // results.
        long q1 = message(cust, 1, "怎么办卡" + uniq, "2026-01-01 10:00:00");
        long a1 = message(cust, 2, "去网点办卡", "2026-01-01 10:00:05");
        long q2 = message(cust, 1, "手续费" + uniq, "2026-01-01 10:01:00");
        long a2 = message(cust, 2, "免费" + uniq, "2026-01-01 10:01:05");
        message("other" + uniq, 2, "无关", "2026-01-01 10:00:30");

        mvc.perform(get("/login/chatmessage/" + q1)).andExpect(jsonPath("$.model.customerName").value(cust));
        mvc.perform(get("/login/chatmessage/0")).andExpect(jsonPath("$.message").value("该聊天信息不存在"));
        // The content filter narrows the search to q2 alone.
        mvc.perform(get("/login/chatmessage/findpage").param("content", "手续费" + uniq).param("search", "x"))
                .andExpect(jsonPath("$.model.total").value(1)).andExpect(jsonPath("$.model.list[0].id").value((int) q2));
        // The suffix appears in q1, q2 and a2; type 2 keeps only the answer a2.
        mvc.perform(get("/login/chatmessage/findpage").param("search", uniq).param("type", "2"))
                .andExpect(jsonPath("$.model.total").value(1)).andExpect(jsonPath("$.model.list[0].id").value((int) a2));
        // Without a type filter the suffix matches q1, q2 and a2, so the total is 3, and q1 is
        // expected first.
        mvc.perform(get("/login/chatmessage/findpageorder").param("content", uniq))
                .andExpect(jsonPath("$.model.list[0].id").value((int) q1)).andExpect(jsonPath("$.model.total").value(3));
        mvc.perform(get("/login/chatmessage/findpageqa").param("search", "手续费" + uniq))
                .andExpect(jsonPath("$.model.list[0].answer").value("免费" + uniq));
        // The context around a1 is expected to have four messages with a1 second; the other
        // customer's message is left out.
        mvc.perform(get("/login/chatmessage/context").param("id", "" + a1))
                .andExpect(jsonPath("$.model.length()").value(4)).andExpect(jsonPath("$.model[1].id").value((int) a1));
        mvc.perform(get("/login/chatmessage/context").param("id", "0")).andExpect(jsonPath("$.result").value(0));
        // The customer has four messages in all. With pageSize 2 and no sort given, the first page
        // is expected to hold q2 then a2.
        mvc.perform(get("/login/chatmessage/getpageorder").param("customerName", cust).param("pageSize", "2"))
                .andExpect(jsonPath("$.model.total").value(4))
                .andExpect(jsonPath("$.model.list[0].id").value((int) q2)).andExpect(jsonPath("$.model.list[1].id").value((int) a2));
        mvc.perform(get("/login/chatmessage/getpageorder").param("customerName", cust).param("sort", "id")
                .param("order", "asc").param("pageSize", "1")).andExpect(jsonPath("$.model.list[0].id").value((int) q1));

        // Rating answer a2 with judgeType 1 should be stored on the message itself.
        mvc.perform(post("/login/chatmessage/judgeMessage").param("customerKey", cust).param("messageId", "" + a2)
                .param("judgeType", "1")).andExpect(jsonPath("$.result").value(1));
        mvc.perform(get("/login/chatmessage/" + a2)).andExpect(jsonPath("$.model.judgeType").value(1));
    }
}
