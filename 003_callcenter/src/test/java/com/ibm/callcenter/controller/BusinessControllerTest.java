/*
 * Exercises the question-category, business-class and category-to-business-link endpoints end to
 * end through MockMvc. Rows are named with the per-run suffix so that the searches match only this
 * run's data. Link contents are read back through one helper between steps.
 */
package com.ibm.callcenter.controller;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.jayway.jsonpath.DocumentContext;

import java.util.List;

import org.junit.Test;

/**
 * 问题分类、业务类别及业务与问题分类的关联
 */
public class BusinessControllerTest extends SignedInTestBase {

    /**
     * Returns the businessId of each link row for a category, in reply order. The elements are
     * Numbers from JSON, so callers convert them before comparing.
     */
    private List<Long> linkedBusinesses(long categoryId) throws Exception {
        return call(get("/login/businessprod/findbyqcateid").param("qCategoryId", "" + categoryId))
                .read("$.model[*].businessId", List.class);
    }

    @Test
    public void questionCategories() throws Exception {
        String name = "信用卡问题" + uniq;
        // parentId 0 makes this a top-level category. The child below points to it, so the tree
        // query can nest it.
        long root = id(call(post("/login/qcategory/add").param("name", name).param("parentId", "0")
                .param("businessId", "11")), "$.model.id");
        long child = id(call(post("/login/qcategory/add").param("name", "还款" + uniq).param("parentId", "" + root)
                .param("businessId", "11")), "$.model.id");
        assertEquals(11L, id(call(get("/login/qcategory/" + child)), "$.model.businessId"));
        // Paging by parentId lists only the direct children of root, and the new child is the
        // first.
        assertEquals(child, id(call(get("/login/qcategory/findpage").param("parentId", "" + root)), "$.model.list[0].id"));
        // Filtering the tree by the suffix should give exactly one top-level node, this run's
        // root, with the child nested under it.
        DocumentContext tree = call(get("/login/qcategory/list").param("name", uniq));
        assertEquals(1, tree.read("$.model", List.class).size());
        assertEquals(child, id(tree, "$.model[0].children[0].id"));

        // Updating the child with businessId 12 is expected to replace its single link (to 11)
        // rather than add one, as the two asserts after the name check show.
        call(put("/login/qcategory/update/" + child).param("name", "还款类" + uniq).param("parentId", "" + root)
                .param("businessId", "12"));
        assertEquals("还款类" + uniq, call(get("/login/qcategory/" + child)).read("$.model.name"));
        assertEquals(1, linkedBusinesses(child).size());
        assertEquals(12, ((Number) linkedBusinesses(child).get(0)).intValue());

        // After deletion, a lookup of the id answers with result 0 and the category's links are
        // gone too.
        call(delete("/login/qcategory/delete/" + child));
        assertEquals(0, (int) call(get("/login/qcategory/" + child)).read("$.result"));
        assertEquals(0, linkedBusinesses(child).size());
    }

    @Test
    public void businessClassesAndTheirReviewers() throws Exception {
        String name = "信用卡业务" + uniq;
        long id = id(call(post("/login/businessclass/save").param("name", name).param("approverId", "1")
                .param("upLimited", "5")), "$.model.id");
        // Saving a second class with the same name is refused with the duplicate-name message.
        assertEquals("该项目名称已存在!", call(post("/login/businessclass/save").param("name", name)
                .param("approverId", "1").param("upLimited", "5")).read("$.message"));
        long other = id(call(post("/login/businessclass/save").param("name", "储蓄" + uniq).param("approverId", "1")
                .param("upLimited", "5")), "$.model.id");
        // Renaming another class to a name already in use fails with result 0.
        assertEquals(0, (int) call(post("/login/businessclass/update").param("id", "" + other).param("name", name)
                .param("approverId", "1").param("upLimited", "3")).read("$.result"));
        // The create_time is set to a known value before an update, so the next assert can show
        // that an update leaves create_time as it was.
        jdbc.update("UPDATE business_class SET create_time = '2020-01-01' WHERE id = ?", other);
        call(post("/login/businessclass/update").param("id", "" + other).param("name", "存款" + uniq)
                .param("approverId", "1").param("upLimited", "3"));
        assertEquals(1, (int) jdbc.queryForObject("SELECT COUNT(*) FROM business_class WHERE id = ? AND create_time = '2020-01-01'",
                Integer.class, other));

        DocumentContext page = call(get("/login/businessclass/findpage").param("name", uniq)
                .param("pageNum", "1").param("pageSize", "10"));
        // Only the two classes created in this run carry the suffix, so the total is 2; the
        // renamed class is expected first.
        assertEquals(2, (int) page.read("$.model.total"));
        assertEquals("存款" + uniq, page.read("$.model.list[0].name"));
        assertEquals(1, call(get("/login/businessclass/list")).read("$.model[?(@.id == " + id + ")]", List.class).size());

        // A rep is inserted directly with this class as its business_id, so the reviewer lookup
        // for the class should list that account.
        jdbc.update("INSERT INTO cust_service_rep (acct_no, real_name, business_id) VALUES (?, '审核人', ?)", "kf" + uniq, id);
        assertEquals("kf" + uniq, call(get("/login/businessclass/getreviewebyid").param("businessId", "" + id))
                .read("$.model[0].acctNo"));

        // Deleting the other class leaves only the first one matching the suffix.
        call(post("/login/businessclass/delete").param("id", "" + other));
        assertEquals(1, (int) call(get("/login/businessclass/findpage").param("name", uniq)
                .param("pageNum", "1").param("pageSize", "10")).read("$.model.total"));
    }

    @Test
    public void businessLinksOfACategory() throws Exception {
        // A clock-derived number serves as a category id that no other test uses; no category row
        // is created, only links.
        long category = System.nanoTime() % 1000000000L;
        long link = id(call(post("/login/businessprod/save").param("businessId", "1").param("qCategoryId", "" + category)),
                "$.model.id");
        // A second link to business 2 is added, then the first link is changed from business 1 to
        // 3. The first link read back should then be 3.
        call(post("/login/businessprod/save").param("businessId", "2").param("qCategoryId", "" + category));
        call(post("/login/businessprod/update").param("id", "" + link).param("businessId", "3")
                .param("qCategoryId", "" + category));
        assertEquals(3, ((Number) linkedBusinesses(category).get(0)).intValue());

        // Updating by category with business 4 is expected to keep two links, with the second one
        // now reading 4.
        call(get("/login/businessprod/updatebyqcateid").param("businessId", "4").param("qCategoryId", "" + category));
        List<Long> businesses = linkedBusinesses(category);
        assertEquals(2, businesses.size());
        assertEquals(4, ((Number) businesses.get(1)).intValue());

        // Deleting by category removes every link of that category.
        call(get("/login/businessprod/deletebyqcateid").param("qCategoryId", "" + category));
        assertEquals(0, linkedBusinesses(category).size());
    }
}
