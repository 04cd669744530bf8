/*
 * Drives the guided-flow editor end to end through its HTTP endpoints and checks each outcome in
 * both the JSON reply and the database. It builds a start node that carries a question and two
 * synonyms, then a child node and an end node under it, and reads them back through the root, tree
 * and detail views. It then rewrites the question and its synonyms and deletes the nodes from the
 * leaves up. Order matters: a node is refused deletion while it still has children.
 */
package com.ibm.callcenter.controller;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.jayway.jsonpath.DocumentContext;

import java.util.List;

import org.junit.Test;

/**
 * 引导流程编辑：流程列表、节点树、节点详情、开始/子/结束节点、修改与删除
 */
public class EngineNodeInfoControllerTest extends SignedInTestBase {

    @Test
    public void guidedFlowEditor() throws Exception {
        String question = "怎么激活" + uniq;
        // Type 0 marks the start node; the two synQuesiton values become the two synonyms counted
        // later in the detail view.
        DocumentContext start = call(post("/login/enginenode/node/start").param("nodeName", "激活" + uniq).param("type", "0")
                .param("question", question).param("synQuesiton", "如何激活" + uniq, "开卡" + uniq)
                .param("content", "激活哪张卡").param("nextHint", "卡号").param("questionCategory", "1"));
        // This id is used as parentId for the later nodes and as the id for the root, tree, detail
        // and delete calls.
        int root = start.read("$.model.id");
        assertEquals(true, start.read("$.model.isstart"));
        call(post("/login/enginenode/node").param("nodeName", "选择卡号").param("type", "1").param("content", "输入卡号" + uniq)
                .param("nextHint", "16位").param("parentId", "" + root));
        // The end endpoint's model.id is read as a flow id: the next assertion looks it up in the
        // flow list, and the final block finds nodes by engineid with it.
        long engineId = id(call(post("/login/enginenode/node/end").param("nodeName", "结束" + uniq).param("type", "2")
                .param("content", "谢谢").param("nextHint", "无").param("parentId", "" + root)), "$.model.id");
        // The filter expression must match exactly one flow, so the new flow is listed once.
        assertEquals(1, call(get("/login/engine/findpage").param("pageSize", "100"))
                .read("$.model.list[?(@.id == " + engineId + ")]", List.class).size());

        assertEquals("激活" + uniq, call(get("/login/enginenode/root").param("id", "" + root)).read("$.model.nodename"));
        DocumentContext tree = call(get("/login/enginenode/nodes").param("id", "" + root));
        assertEquals("输入卡号" + uniq, tree.read("$.model[0].childList[0].content"));
        assertEquals("选择卡号", tree.read("$.model[0].childList[0].nodename"));
        DocumentContext detail = call(get("/login/enginenode/node/detail").param("id", "" + root));
        assertEquals(question, detail.read("$.model.question.question"));
        assertEquals(2, detail.read("$.model.synList", List.class).size());

        int qid = detail.read("$.model.qid");
        // The question's type 1 synonym row is passed as relId so the update can find and replace
        // the old synonyms.
        long head = jdbc.queryForObject("SELECT id FROM synonym_sentence WHERE qid = ? AND type = 1", Long.class, qid);
        // Sending one synQuesiton replaces both earlier synonyms, which is why synList[0] is then
        // the new sentence.
        call(post("/login/enginenode/node/update").param("id", "" + root).param("type", "0").param("qid", "" + qid)
                .param("question", question + "改").param("answer", "按提示").param("relId", "" + head)
                .param("synQuesiton", "开通" + uniq).param("content", "激活哪张卡").param("nextHint", "卡号"));
        detail = call(get("/login/enginenode/node/detail").param("id", "" + root));
        assertEquals(question + "改", detail.read("$.model.question.question"));
        assertEquals("开通" + uniq, detail.read("$.model.synList[0].sentence"));
        assertEquals(qid, (int) jdbc.queryForObject("SELECT qid FROM synonym_sentence WHERE sentence = ?", Integer.class, "开通" + uniq));

        // 不带同义句修改：只留标准问；不带 relId 时不删其他问题的同义句
        head = jdbc.queryForObject("SELECT id FROM synonym_sentence WHERE qid = ? AND type = 1", Long.class, qid);
        // An unrelated synonym with no qid; the update without relId below must leave it alone,
        // and the count check after it proves that.
        jdbc.update("INSERT INTO synonym_sentence (type, sentence) VALUES (0, ?)", "别的" + uniq);
        // With relId but no synQuesiton, the update still returns 1 and leaves synList empty.
        assertEquals(1, (int) call(post("/login/enginenode/node/update").param("id", "" + root).param("type", "0").param("qid", "" + qid)
                .param("question", question).param("relId", "" + head).param("content", "激活哪张卡")).read("$.result"));
        assertEquals(0, call(get("/login/enginenode/node/detail").param("id", "" + root)).read("$.model.synList", List.class).size());
        call(post("/login/enginenode/node/update").param("id", "" + root).param("type", "0").param("qid", "" + qid)
                .param("question", question).param("content", "激活哪张卡"));
        assertEquals(1, (int) jdbc.queryForObject("SELECT COUNT(*) FROM synonym_sentence WHERE sentence = ?", Integer.class, "别的" + uniq));

        // The root still has the child node, so the delete is refused with this message.
        assertEquals("请先删除其子节点", call(post("/login/enginenode/node/delete").param("id", "" + root)).read("$.message"));
        // The child id comes from the tree read earlier, which is still valid because nothing has
        // been deleted yet.
        int child = tree.read("$.model[0].childList[0].id");
        call(post("/login/enginenode/node").param("type", "2").param("content", "已激活").param("nextHint", "无").param("parentId", "" + child));
        assertEquals("请先删除其子节点", call(post("/login/enginenode/node/delete").param("id", "" + child)).read("$.message"));
        // The grandchild is found by prenodeid and deleted first, then its parent, which leaves
        // the root free to be deleted.
        call(post("/login/enginenode/node/delete").param("id", ""
                + jdbc.queryForObject("SELECT id FROM engine_node_info WHERE prenodeid = ?", Integer.class, child)));
        call(post("/login/enginenode/node/delete").param("id", "" + child));
        assertEquals(1, (int) call(post("/login/enginenode/node/delete").param("id", "" + root)).read("$.result"));
        // Deleting the start node also removes its question row.
        assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM question WHERE qid = ?", Integer.class, qid));

        // 结束节点没有父节点，删除时连同它的流程一起删除
        int end = jdbc.queryForObject("SELECT id FROM engine_node_info WHERE engineid = ?", Integer.class, engineId);
        assertEquals(1, (int) call(post("/login/enginenode/node/delete").param("id", "" + end)).read("$.result"));
        assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM engine_info WHERE id = ?", Integer.class, engineId));
    }
}
