/*
 * Runs one shared create, read, search, update and delete scenario against each word-library
 * endpoint under /login, always with the signed-in session from the base class. The scenario
 * covers polite words, sensitive words, emotion words and keyword types. The synonym tests first
 * build a parent: a main word, or a question row inserted by JDBC. They check how children nest
 * under it, then rerun the scenario with relation parameters pointing at that parent.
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
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 礼貌用语、敏感词、多维度词语、关键字类型、同义词、同义句
 */
public class WordLibraryControllerTest extends SignedInTestBase {

    /**
     * 新增、按ID查询、分页、列表、修改（创建人不被清掉）、删除
     */
    private void sixJobs(String base, String field, String value, String... form) throws Exception {
        // field and value name the searchable column, and form adds the endpoint's other required
        // parameters as name/value pairs.
        DocumentContext added = call(post(base + "/add").param(field, value).params(params(form)));
        assertEquals(1, (int) added.read("$.result"));
        long id = id(added, "$.model.id");
        assertEquals(value, call(get(base + "/" + id)).read("$.model." + field));
        DocumentContext page = call(get(base + "/findpage").param(field, value).param("pageSize", "5"));
        // value embeds uniq, so filtering by it must return this row first and a total of exactly
        // 1.
        assertEquals(id, id(page, "$.model.list[0].id"));
        assertEquals(1, (int) page.read("$.model.total"));
        assertEquals(1, call(get(base + "/list").param(field, value)).read("$.model", List.class).size());

        // The update resends the extra form fields. Its reply is not read; the re-read below shows
        // the changed value.
        call(put(base + "/update/" + id).param(field, value + "改").params(params(form)));
        DocumentContext changed = call(get(base + "/" + id));
        assertEquals(value + "改", changed.read("$.model." + field));
        // The creator must still be the signed-in admin after the update. Keyword types expose it
        // as createdBy, while the others use createBy.
        assertEquals(adminId, id(changed, base.endsWith("kwtype") ? "$.model.createdBy" : "$.model.createBy"));

        assertEquals(1, (int) call(delete(base + "/delete/" + id)).read("$.result"));
        // Reading a deleted id gives result 0 rather than an HTTP error, since call still demands
        // status 200.
        assertEquals(0, (int) call(get(base + "/" + id)).read("$.result"));
    }

    /**
     * Pairs consecutive entries, e.g. {"type","2","remark","开场"} becomes type=2 and remark=开场.
     * Callers must pass an even count, or form[i + 1] runs past the end.
     */
    private static MultiValueMap<String, String> params(String... form) {
        MultiValueMap<String, String> map = new LinkedMultiValueMap<>();
        for (int i = 0; i < form.length; i += 2) {
            map.add(form[i], form[i + 1]);
        }
        return map;
    }

    @Test
    public void politeWords() throws Exception {
        sixJobs("/login/politeword", "sentence", "您好" + uniq, "type", "2", "remark", "开场");
    }

    @Test
    public void sensitiveWords() throws Exception {
        sixJobs("/login/senword", "word", "敏感" + uniq, "type", "1", "status", "1");
    }

    @Test
    public void emotionalWords() throws Exception {
        sixJobs("/login/emotword", "word", "生气" + uniq, "type", "1", "status", "1");
    }

    @Test
    public void keywordTypes() throws Exception {
        sixJobs("/login/kwtype", "keyword", "投诉" + uniq, "type", "1", "typeName", "投诉类", "longFlag", "0");
    }

    @Test
    public void synonymWordsWithTheirSynonymsAndDictionary() throws Exception {
        String word = "信用卡" + uniq;
        // type 1 makes a main word. The next add, with type 0 and relWordId pointing at it,
        // becomes its synonym.
        long main = id(call(post("/login/synword/add").param("type", "1").param("word", word)), "$.model.id");
        call(post("/login/synword/add").param("type", "0").param("word", "贷记卡" + uniq).param("relWordId", "" + main));
        DocumentContext page = call(get("/login/synword/findpage").param("word", word).param("type", "1"));
        // In the search result the synonym appears nested in the main word's synonymWord list.
        assertEquals("贷记卡" + uniq, page.read("$.model.list[0].synonymWord[0].word"));
        // Adding the main word also puts exactly one row with that word into the dic table.
        assertEquals(1, (int) jdbc.queryForObject("SELECT COUNT(*) FROM dic WHERE word = ?", Integer.class, word));

        sixJobs("/login/synword", "word", "同义" + uniq, "type", "0", "relWordId", "" + main);
    }

    @Test
    public void synonymSentencesOfAQuestion() throws Exception {
        String question = "怎么还款" + uniq;
        jdbc.update("INSERT INTO question (question, answer) VALUES (?, '手机银行')", question);
        long qid = jdbc.queryForObject("SELECT qid FROM question WHERE question = ?", Long.class, question);

        // Two sentence values in one save create two synonyms. The next save adds a third, which
        // is why three are expected below.
        call(post("/login/synsentence/save").param("qid", "" + qid).param("sentence", "如何还钱" + uniq, "还款方法" + uniq));
        call(post("/login/synsentence/save").param("qid", "" + qid).param("sentence", "还钱" + uniq));
        DocumentContext page = call(get("/login/synsentence/findpage").param("type", "1").param("sentence", question));
        assertEquals(question, page.read("$.model.list[0].question"));
        assertEquals(3, page.read("$.model.list[0].synonymSentence", List.class).size());
        DocumentContext byQid = call(get("/login/synsentence/findpagebyqid").param("qid", "" + qid).param("pageSize", "2"));
        // Searching by qid counts the question itself plus its three synonyms, giving 4. With
        // pageSize 2 the question's own sentence comes first.
        assertEquals(4, (int) byQid.read("$.model.total"));
        assertEquals(question, byQid.read("$.model.list[0].sentence"));

        // root is the id of the question's entry, used as relSentenceId so the scenario's sentence
        // hangs under it.
        long root = id(page, "$.model.list[0].id");
        sixJobs("/login/synsentence", "sentence", "同义句" + uniq, "type", "0", "relSentenceId", "" + root,
                "qid", "" + qid, "flag", "1");
    }
}
