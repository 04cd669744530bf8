/*
 * Three tests over reference data, each keyed by code, derived from uniq. Areas are handled
 * through JSON bodies under /sysarea. Dictionary entries under /sysEnum cover duplicate checks,
 * paging, partial matching, the cache map and deletion. The multi-level dictionary is read through
 * /multEnum after its rows are inserted by JDBC, including a parent and child lookup and a
 * required-parameter failure.
 */
package com.ibm.callcenter.controller.base;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ibm.callcenter.controller.ApiTestBase;

import org.junit.Test;
import org.springframework.http.MediaType;

/**
 * 区域、数据字典、多级数据字典
 */
public class ReferenceDataControllerTest extends ApiTestBase {

    /** 本次运行用的代码（区域上级、字典类型），避开以前运行留下的行 */
    private final long code = Long.parseLong(uniq);

    @Test
    public void areas() throws Exception {
        // The area gets areaId code+1 under parent code at level 2. If uniq is "5000", then areaId
        // is 5001 and pid is 5000.
        long id = num(mvc.perform(post("/sysarea").contentType(MediaType.APPLICATION_JSON)
                .content("{\"areaId\":" + (code + 1) + ",\"title\":\"城区" + uniq + "\",\"pid\":" + code + ",\"level\":2}"))
                .andExpect(jsonPath("$.result").value(1)), "$.model.id");
        // Unlike the other calls, /sysarea/{id} and findpage return the entity and total at the
        // top level, not under model.
        mvc.perform(get("/sysarea/" + id)).andExpect(jsonPath("$.areaId").value(code + 1));
        mvc.perform(get("/sysarea/findpage").param("areaId", "" + (code + 1))).andExpect(jsonPath("$.total").value(1));
        // The update body has only a title. The listing below still shows level 2, so fields left
        // out keep their values.
        mvc.perform(put("/sysarea/" + id).contentType(MediaType.APPLICATION_JSON).content("{\"title\":\"新区\"}"))
                .andExpect(jsonPath("$.result").value(1));
        // get/{code} lists the areas whose parent is code, and this area is its only child.
        mvc.perform(get("/sysarea/get/" + code)).andExpect(jsonPath("$.model[0].title").value("新区"))
                .andExpect(jsonPath("$.model[0].level").value(2));
        // The level-2 listing holds other areas too, so the match is filtered by this area's id.
        mvc.perform(get("/sysarea/getLeveArea/2")).andExpect(jsonPath("$.model[?(@.id == " + id + ")].title").value("新区"));
        mvc.perform(delete("/sysarea/" + id)).andExpect(jsonPath("$.result").value(1));
        mvc.perform(get("/sysarea/" + id)).andExpect(content().string(""));
    }

    /**
     * Builds an entry for module 1 under this run's code type with the given code value and
     * meaning.
     */
    private String sysEnum(long value, String meaning) {
        return "{\"moduleId\":1,\"codeType\":" + code + ",\"codeValue\":" + value + ",\"codeMeaning\":\"" + meaning + "\"}";
    }

    @Test
    public void dictionary() throws Exception {
        long id = num(mvc.perform(post("/sysEnum/add").contentType(MediaType.APPLICATION_JSON).content(sysEnum(1, "在线")))
                .andExpect(jsonPath("$.result").value(1)), "$.model.id");
        // The same code type and code value is refused with 30000 even though the meaning differs.
        mvc.perform(post("/sysEnum/add").contentType(MediaType.APPLICATION_JSON).content(sysEnum(1, "重复")))
                .andExpect(jsonPath("$.result").value(30000));
        long id2 = num(mvc.perform(post("/sysEnum/add").contentType(MediaType.APPLICATION_JSON).content(sysEnum(2, "离线"))),
                "$.model.id");
        // With pageSize 1, total still counts both entries while the list holds only one.
        mvc.perform(get("/sysEnum/findPage").param("pageSize", "1").param("codeType", "" + code))
                .andExpect(jsonPath("$.model.total").value(2)).andExpect(jsonPath("$.model.list.length()").value(1));
        // "离" matches "离线" by part of its text, so only the second entry is returned.
        mvc.perform(get("/sysEnum/getList").param("codeType", "" + code).param("codeMeaning", "离"))
                .andExpect(jsonPath("$.model[0].id").value((int) id2));
        mvc.perform(get("/sysEnum/cacheMap").param("moduleId", "1").param("codeType", "" + code))
                .andExpect(jsonPath("$.model.length()").value(2));
        mvc.perform(get("/sysEnum/getSysEnum").param("codeType", "" + code).param("codeValue", "2"))
                .andExpect(jsonPath("$.model.codeMeaning").value("离线"));
        // substring(1) drops the leading brace so the id can be put first. Moving the second entry
        // to value 1 clashes with the first and returns 30000.
        mvc.perform(put("/sysEnum/edit").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":" + id2 + "," + sysEnum(1, "x").substring(1))).andExpect(jsonPath("$.result").value(30000));
        // Value 3 is unused, so the edit succeeds and the reply carries createTime as a number.
        mvc.perform(put("/sysEnum/edit").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":" + id2 + "," + sysEnum(3, "忙碌").substring(1)))
                .andExpect(jsonPath("$.model.codeValue").value(3)).andExpect(jsonPath("$.model.createTime").isNumber());
        mvc.perform(delete("/sysEnum/delete").param("ids", id + "," + id2)).andExpect(jsonPath("$.result").value(1));
        // After deleting both ids, the cache map for this code type is empty.
        mvc.perform(get("/sysEnum/cacheMap").param("codeType", "" + code)).andExpect(jsonPath("$.model.length()").value(0));
        mvc.perform(get("/sysenum/test")).andExpect(jsonPath("$.model.Hello").value("Hello"));
    }

    @Test
    public void multiLevelDictionary() throws Exception {
        // Rows are inserted directly: root 100 with no parent and children 101 and 102 under it.
        String sql = "INSERT INTO mult_lvl_sys_enum (module_id, code_type, layer_level, code_value, code_meaning, p_code_value)"
                + " VALUES (1, ?, ?, ?, ?, ?)";
        jdbc.update(sql, code, 1, 100, "手机", null);
        jdbc.update(sql, code, 2, 101, "安卓", 100);
        jdbc.update(sql, code, 2, 102, "苹果", 100);
        // Level 1 holds only the root.
        mvc.perform(get("/multEnum/findList").param("moduleId", "1").param("codeType", "" + code).param("level", "1"))
                .andExpect(jsonPath("$.model.length()").value(1)).andExpect(jsonPath("$.model[0].codeMeaning").value("手机"));
        // pCodeValue 100 returns both children, and each keeps 100 as its parent value.
        mvc.perform(get("/multEnum/findSubList").param("moduleId", "1").param("codeType", "" + code).param("pCodeValue", "100"))
                .andExpect(jsonPath("$.model.length()").value(2)).andExpect(jsonPath("$.model[1].pCodeValue").value(100));
        mvc.perform(get("/multEnum/findMultMenu").param("moduleId", "1").param("codeType", "" + code).param("codeValue", "102"))
                .andExpect(jsonPath("$.model.codeMeaning").value("苹果"));
        // With no codeValue the request fails with HTTP 400, so that parameter is required.
        mvc.perform(get("/multEnum/findMultMenu").param("moduleId", "1").param("codeType", "" + code))
                .andExpect(status().isBadRequest());
    }
}
