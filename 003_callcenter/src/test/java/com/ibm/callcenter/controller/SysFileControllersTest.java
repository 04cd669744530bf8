/*
 * Follows system files through their whole life in one test. A row inserted by JDBC is found by id
 * and by paged title search under both the bare and the "/ajax/data/file" prefix. Files are then
 * added and updated, rejected by form checks, shown in HTML pages, and deleted, with a JDBC count
 * confirming the rows are gone.
 */
package com.ibm.callcenter.controller;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.hamcrest.Matchers;
import org.junit.Test;

/**
 * 系统文件：查询（JSON 与 /ajax）、添加、修改、表单校验、删除、页面
 */
public class SysFileControllersTest extends ApiTestBase {

    @Test
    public void systemFilesAreReadCheckedDeletedAndShown() throws Exception {
        // The title embeds uniq, so searching findpage by uniq matches only this row and total
        // must be 1.
        String title = "f" + uniq + ".pdf";
        jdbc.update("INSERT INTO sys_file (title, source_url, ext, status, create_time) VALUES (?, '/docs/x.pdf', 'pdf', 1, NOW())", title);
        long id = jdbc.queryForObject("SELECT id FROM sys_file WHERE title = ?", Long.class, title);
        // The same two reads run with no prefix and with "/ajax/data/file", and both must return
        // the same JSON.
        for (String prefix : new String[] {"", "/ajax/data/file"}) {
            mvc.perform(get(prefix + "/sysfile/" + id)).andExpect(jsonPath("$.model.title").value(title));
            mvc.perform(get(prefix + "/sysfile/findpage").param("title", uniq)).andExpect(jsonPath("$.model.total").value(1))
                    .andExpect(jsonPath("$.model.list[0].id").value((int) id));
        }
        // A blank title sent without a session is refused with result 32002 before anything is
        // stored.
        mvc.perform(post("/ajax/data/file/add").param("title", " ").param("sourceUrl", "/a")).andExpect(jsonPath("$.result").value(32002));
        // With a signed-in session the add succeeds and returns the new id. The search below shows
        // userId filled in as a number.
        long added = num(mvc.perform(post("/ajax/data/file/add").session(signIn()).param("title", "新" + title).param("sourceUrl", "/docs/n.pdf"))
                .andExpect(jsonPath("$.result").value(1)), "$.model.id");
        mvc.perform(get("/ajax/data/file/sysfile/findpage").param("title", "新" + title)).andExpect(jsonPath("$.model.list[0].id").value((int) added))
                .andExpect(jsonPath("$.model.list[0].sourceUrl").value("/docs/n.pdf")).andExpect(jsonPath("$.model.list[0].userId").isNumber());
        // The update is sent without a session, yet it returns 1 and the re-read still has a
        // numeric userId, so the stored creator survives.
        mvc.perform(post("/ajax/data/file/update").param("id", String.valueOf(added)).param("title", "改" + title).param("sourceUrl", "/docs/v2.pdf"))
                .andExpect(jsonPath("$.result").value(1));
        mvc.perform(get("/ajax/data/file/sysfile/" + added)).andExpect(jsonPath("$.model.title").value("改" + title))
                .andExpect(jsonPath("$.model.sourceUrl").value("/docs/v2.pdf")).andExpect(jsonPath("$.model.userId").isNumber());
        // With no sourceUrl parameter the update is refused with 32302.
        mvc.perform(post("/ajax/data/file/update").param("id", String.valueOf(id)).param("title", "t")).andExpect(jsonPath("$.result").value(32302));
        // The edit page for the JDBC row must render its title pre-filled in a value attribute.
        mvc.perform(get("/data/file/update").param("id", String.valueOf(id))).andExpect(content().string(Matchers.containsString("value=\"" + title + "\"")));
        mvc.perform(get("/data/file/list")).andExpect(content().string(Matchers.containsString("文件列表")));
        mvc.perform(get("/data/file/add")).andExpect(content().string(Matchers.containsString("name=\"sourceUrl\"")));
        // ids takes a comma-separated list, so both rows go in one call; a non-numeric list such
        // as "x" yields 33199.
        mvc.perform(post("/ajax/data/file/delete").param("ids", id + "," + added)).andExpect(jsonPath("$.result").value(1));
        assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM sys_file WHERE id IN (?, ?)", Integer.class, id, added));
        mvc.perform(post("/ajax/data/file/delete").param("ids", "x")).andExpect(jsonPath("$.result").value(33199));
    }
}
