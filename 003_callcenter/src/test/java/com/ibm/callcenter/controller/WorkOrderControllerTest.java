/*
 * Covers work orders in two tests. In the first, a signed-in admin creates, updates, assigns,
 * finds and deletes an order through the console endpoints. In the second, a new agent account is
 * created and signed in, drives the servicer endpoints, and the order's history is checked against
 * each step it took.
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
 * 工单：后台的增删改查，坐席的新增、维护、指派、删除，及处理记录
 */
public class WorkOrderControllerTest extends ApiTestBase {

    @Test
    public void consoleWorkOrders() throws Exception {
        MockHttpSession admin = signIn();
        long id = num(mvc.perform(post("/login/workorder/add").session(admin).param("title", "排队" + uniq)
                .param("priority", "2").param("userPhone", "139" + uniq).param("status", "1")), "$.model.id");
        // createBy is 1, the id of the account signIn() logs in as, so the creator comes from the
        // session.
        mvc.perform(get("/login/workorder/" + id)).andExpect(jsonPath("$.model.createBy").value(1));
        // Only priority is sent. The search below sees priority 3 and the original title, so the
        // other fields stay unchanged.
        mvc.perform(put("/login/workorder/update").session(admin).param("id", "" + id).param("priority", "3"));
        mvc.perform(put("/login/workorder/servicer/send").session(admin).param("id", "" + id).param("departId", "2")
                .param("toUserId", "1").param("content", "x")).andExpect(jsonPath("$.result").value(1));
        mvc.perform(get("/login/workorder/findpage").param("userPhone", "139" + uniq)).andExpect(jsonPath("$.model.total").value(1))
                .andExpect(jsonPath("$.model.list[0].priority").value(3)).andExpect(jsonPath("$.model.list[0].title").value("排队" + uniq));
        // After a console delete, looking up the id returns the not-found message instead of the
        // row.
        mvc.perform(delete("/login/workorder/delete/" + id)).andExpect(jsonPath("$.result").value(1));
        mvc.perform(get("/login/workorder/" + id)).andExpect(jsonPath("$.message").value("该工单信息不存在"));
    }

    @Test
    public void agentWorkOrdersAndHistory() throws Exception {
        // to is the new agent's id, used below to check creator, updater and assignee.
        long to = num(mvc.perform(post("/login/custservice/add").session(signIn()).param("acctNo", "wo" + uniq)
                .param("passwd", "pw" + uniq).param("nickName", "小五" + uniq)), "$.model.id");
        MockHttpSession agent = signIn("wo" + uniq, "pw" + uniq);
        // The request passes acceptor -1, but the created order comes back with acceptor 1, status
        // 1 and the agent as creator.
        long id = num(mvc.perform(post("/login/workorder/servicer/add").session(agent).param("title", "吞卡" + uniq)
                .param("departId", "1").param("acceptor", "-1")).andExpect(jsonPath("$.model.status").value(1))
                .andExpect(jsonPath("$.model.acceptor").value(1)).andExpect(jsonPath("$.model.createBy").value((int) to)), "$.model.id");
        mvc.perform(put("/login/workorder/servicer/update").session(agent).param("id", "" + id).param("content", "ATM"));
        // toUserId -1 is accepted, and the re-read shows acceptor still 1, so this send leaves the
        // assignee as it was.
        mvc.perform(put("/login/workorder/servicer/send").session(agent).param("id", "" + id).param("departId", "2")
                .param("toUserId", "-1").param("content", "默认")).andExpect(jsonPath("$.result").value(1));
        mvc.perform(get("/login/workorder/" + id)).andExpect(jsonPath("$.model.acceptor").value(1));
        // Assigns the order to the agent itself, which is why acceptor equals to after the later
        // delete.
        mvc.perform(put("/login/workorder/servicer/send").session(agent).param("id", "" + id).param("departId", "2")
                .param("toUserId", "" + to).param("content", "请处理")).andExpect(jsonPath("$.result").value(1));
        // toUserId 0 is refused with the assignment-failed message.
        mvc.perform(put("/login/workorder/servicer/send").session(agent).param("id", "" + id).param("departId", "2")
                .param("toUserId", "0").param("content", "x")).andExpect(jsonPath("$.message").value("指派失败！"));
        // The servicer delete keeps the row. It reads back with status 0, the content set earlier,
        // the last assignee, and the agent as updater.
        mvc.perform(put("/login/workorder/servicer/delete").session(agent).param("id", "" + id));
        mvc.perform(get("/login/workorder/" + id)).andExpect(jsonPath("$.model.status").value(0))
                .andExpect(jsonPath("$.model.acceptor").value((int) to)).andExpect(jsonPath("$.model.content").value("ATM"))
                .andExpect(jsonPath("$.model.updateBy").value((int) to));
        // Five entries match the five successful steps in order: add, update, default send,
        // assignment, delete. The refused send adds none, and every entry is by the agent. Entry 3
        // has handleType 4 and names the agent as recipient.
        mvc.perform(get("/login/workOrderHist/list").param("workId", "" + id)).andExpect(jsonPath("$.model.length()").value(5))
                .andExpect(jsonPath("$.model[?(@.createBy != " + to + ")]").isEmpty())
                .andExpect(jsonPath("$.model[2].toUserId").value(1))
                .andExpect(jsonPath("$.model[3].handleType").value(4)).andExpect(jsonPath("$.model[3].toUserName").value("小五" + uniq))
                .andExpect(jsonPath("$.model[4].handleDes").value("删除"));
    }
}
