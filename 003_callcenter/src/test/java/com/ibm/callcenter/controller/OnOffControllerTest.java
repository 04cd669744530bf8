/*
 * Checks the switch endpoints: save a switch, read it back, and show that the read comes from a
 * cache and not from the table. A change made straight in the database stays unseen until the
 * update endpoint runs. After that the read returns the new status and time, together with the
 * table's edited message. An unknown key returns no model.
 */
package com.ibm.callcenter.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.Test;

/**
 * 开关：新建、更新、读取（第二次读取来自 Redis）
 */
public class OnOffControllerTest extends ApiTestBase {

    @Test
    public void switches() throws Exception {
        String key = "robot" + uniq;
        mvc.perform(post("/login/onoff/save").param("key", key).param("status", "true").param("webMessage", "网页")
                .param("defaultMessage", "已关闭")).andExpect(jsonPath("$.model.onOff").value(true));
        mvc.perform(get("/login/onoff/get").param("key", key)).andExpect(jsonPath("$.model.webMessage").value("网页"))
                .andExpect(jsonPath("$.model.defaultMessage").value("已关闭")).andExpect(jsonPath("$.model.onOff").value(true));
        // Edits the table behind the service's back.
        jdbc.update("UPDATE on_off SET web_message = '库里改的' WHERE key_name = ?", key);
        // The old value still comes back, so this read did not go to the table.
        mvc.perform(get("/login/onoff/get").param("key", key)).andExpect(jsonPath("$.model.webMessage").value("网页"));
        mvc.perform(post("/login/onoff/update").param("key", key).param("status", "false").param("time", "60"));
        // After the update, webMessage shows the table edit, so the update reloads the whole row
        // and does not only patch status and time.
        mvc.perform(get("/login/onoff/get").param("key", key)).andExpect(jsonPath("$.model.time").value(60))
                .andExpect(jsonPath("$.model.onOff").value(false)).andExpect(jsonPath("$.model.webMessage").value("库里改的"))
                .andExpect(jsonPath("$.model.defaultMessage").value("已关闭"));
        mvc.perform(get("/login/onoff/get").param("key", "none" + uniq)).andExpect(jsonPath("$.model").doesNotExist());
    }
}
