/*
 * Drives the dialogue endpoint as one user after seeding engines, nodes, select options, services,
 * parameters, questions and polite words through JDBC. Then it asserts the reply text turn by
 * turn, so a change to the prompt wording breaks these tests. Each test draws a fresh tag and puts
 * it into names, keywords and the user id. This keeps its rows and its conversation apart from
 * other tests and from earlier runs. Service URLs point back at this same server's demo bank
 * endpoints through the random port, so a submission goes round through the application itself.
 */
package com.ibm.callcenter.controller.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.embedded.LocalServerPort;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * 对话流程：经 NLP 替身（stubs/nlp_server.py）与本服务自己的演示银行接口
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class WorkFlowControllerTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * The port the test server listens on, needed to write service URLs that call back into it.
     */
    @LocalServerPort
    private int port;

    /**
     * Eight code points drawn from 0x4E00 up to, but not including, 0x9FA5.
     */
    private String tag;

    private String user;

    @Before
    public void setUp() {
        // 随机汉字：与其他测试行几乎不共享字符
        tag = new Random().ints(8, 0x4E00, 0x9FA5).collect(StringBuilder::new, StringBuilder::appendCodePoint,
                StringBuilder::append).toString();
        // Derived from the tag, so every test talks as a different user.
        user = "test" + tag;
    }

    private Number insert(String table, Object... columnsAndValues) {
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            row.put((String) columnsAndValues[i], columnsAndValues[i + 1]);
        }
        // The question table's generated key column is qid, and every other table's is id; the
        // driver's Number is returned without conversion.
        return new SimpleJdbcInsert(jdbc).withTableName(table).usingColumns(row.keySet().toArray(new String[0]))
                .usingGeneratedKeyColumns(table.equals("question") ? "qid" : "id").executeAndReturnKey(row);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> say(String content) {
        Map<String, Object> body = new HashMap<>();
        body.put("content", content);
        body.put("userid", user);
        body.put("status", 0);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        return rest.postForObject("/workflow/post", new HttpEntity<>(body, headers), Map.class);
    }

    @SuppressWarnings("unchecked")
    private String reply(String content) {
        Map<String, Object> result = say(content);
        // Fails with the whole reply as its message unless result is 1, and only then reads
        // model.content.
        assertEquals(result.toString(), 1, result.get("result"));
        return (String) ((Map<String, Object>) result.get("model")).get("content");
    }

    /** 一个带选择、参数、确认、两次提交的业务流程 */
    private int balanceFlow() {
        // Builds a chain of nodes: root, a type 2 select node, two type 3 parameter nodes and an
        // end node. card_type, id_card and password feed the cards service, while bank_card and a
        // second password feed the moneynum service.
        Number engine = insert("engine_info", "name", "余额查询" + tag, "type", 1);
        // The root keyword is the tag, so sending the tag alone enters this flow.
        Number root = insert("engine_node_info", "engineid", engine, "prenodeid", 0, "nodename", "余额查询" + tag,
                "nodetype", 1, "keyword", tag, "isstart", 1);
        Number select = insert("engine_node_info", "engineid", engine, "prenodeid", root, "nodename", "卡片类型",
                "nodetype", 2, "nexthint", "请选择卡片类型：");
        Number verify = insert("engine_node_info", "engineid", engine, "prenodeid", select, "nodename", "身份验证", "nodetype", 3);
        Number query = insert("engine_node_info", "engineid", engine, "prenodeid", verify, "nodename", "查询余额", "nodetype", 3);
        insert("engine_node_info", "engineid", engine, "prenodeid", query, "nodename", "结束", "nodetype", 1,
                "nexthint", "余额查询已完成", "isend", 1);
        insert("select_list", "nodeid", select, "selectcontent", "借记卡");
        insert("select_list", "nodeid", select, "selectcontent", "信用卡");
        Number cards = insert("service_info", "url", "http://localhost:" + port + "/query/cards", "sendapproach", "POST");
        Number money = insert("service_info", "url", "http://localhost:" + port + "/query/moneynum", "sendapproach", "POST");
        insert("param_info", "serviceid", cards, "nodeid", select, "paramlabel", "card_type", "paramchdesc", "请选择卡片类型");
        // issubmit and ismakesure together make the flow ask for confirmation before it calls the
        // cards service.
        insert("param_info", "serviceid", cards, "nodeid", verify, "paramlabel", "id_card", "paramchdesc", "请输入身份证号",
                "issubmit", 1, "ismakesure", 1);
        insert("param_info", "serviceid", cards, "nodeid", verify, "paramlabel", "password", "paramchdesc", "请输入密码",
                "issubmit", 1, "ismakesure", 1);
        // No ismakesure here, so no confirmation step is asserted before the balance answer.
        insert("param_info", "serviceid", money, "nodeid", query, "paramlabel", "bank_card", "paramchdesc", "请输入卡号", "issubmit", 1);
        insert("param_info", "serviceid", money, "nodeid", query, "paramlabel", "password", "paramchdesc", "请输入密码", "issubmit", 1);
        return engine.intValue();
    }

    @Test
    public void greetingAndFarewellComeFromPoliteWords() {
        insert("polite_word", "type", 1, "sentence", "您好" + tag);
        insert("polite_word", "type", 2, "sentence", "再见" + tag);
        // Takes the first row by id, which may come from an earlier run rather than from the rows
        // just inserted, so the expected text is read back from the table.
        String greeting = jdbc.queryForObject("SELECT sentence FROM polite_word WHERE type = 1 ORDER BY id LIMIT 1", String.class);
        String farewell = jdbc.queryForObject("SELECT sentence FROM polite_word WHERE type = 2 ORDER BY id LIMIT 1", String.class);
        // The GET form carries the user, the content and the status as path segments.
        Map<?, ?> viaGet = rest.getForObject("/workflow/get/{user}/{content}/0", Map.class, user, "你好");
        assertEquals(greeting, ((Map<?, ?>) viaGet.get("model")).get("content"));
        assertEquals(farewell, reply("结束"));
    }

    @Test
    public void questionIsAnsweredWithRecommendationsAndAPickIsRecorded() {
        insert("question", "question", tag + "查询", "answer", "查询答案" + tag);
        insert("question", "question", tag + "修改", "answer", "修改答案" + tag);
        String answer = reply(tag + "查询");
        // The answer is followed by the recommended questions numbered from 1, with the other
        // tagged question first.
        assertTrue(answer, answer.startsWith("查询答案" + tag + "\n您是不是还要咨询以下的问题？\n1." + tag + "修改"));
        // Replying 1 picks the first recommendation, and its answer comes back as the first line.
        assertEquals("修改答案" + tag, reply("1").split("\n")[0]);
        // The pick is recorded under the user id with _workflow appended, together with the picked
        // question text.
        assertEquals(Integer.valueOf(1), jdbc.queryForObject("SELECT COUNT(*) FROM recommend_select WHERE customer_id = ? "
                + "AND recommend_question = ?", Integer.class, user + "_workflow", tag + "修改"));
    }

    @Test
    public void businessFlowSelectsChecksConfirmsAndSubmits() {
        balanceFlow();
        // The select node's nexthint is followed by its options, each numbered from 1 with no
        // separator.
        assertTrue(reply(tag).startsWith("请选择卡片类型：\n1借记卡\n2信用卡"));
        assertTrue(reply("借记卡").startsWith("请输入身份证号"));
        // 12345 fails the ID check, and the reply counts down the remaining attempts: 2 after the
        // first error.
        assertTrue(reply("12345").startsWith("您的身份证输入错误啦，xiaoM很遗憾的告诉您需要重新输入，您还可以尝试2次"));
        assertTrue(reply("110101199003070011").startsWith("请输入密码"));
        String confirm = reply("666666");
        // Only card_type and id_card appear as confirmation lines before the prompt to reply 1.
        assertTrue(confirm, confirm.startsWith("请确认以下信息是否正确：\ncard_type:借记卡\nid_card:110101199003070011\n确认请回复1"));
        // Confirming submits to the cards endpoint, whose two card numbers come back as a numbered
        // list.
        assertTrue(reply("1").startsWith("为您查询到的卡号如下：\n1:123456\n2:654321"));
        // Picking 2 selects card 654321. No further prompt appears before the balance, and the end
        // node's nexthint follows as the last line.
        assertEquals("您要查询的余额信息如下：\n银行卡号654321\n余额：204223元\n余额查询已完成", reply("2"));
    }

    @Test
    public void selectionByNumberAndThreeBadValuesReset() {
        balanceFlow();
        reply(tag);
        // 2 picks the second option, 信用卡, by its number instead of its text.
        assertTrue(reply("2").startsWith("请输入身份证号"));
        reply("1");
        assertTrue(reply("2").contains("还可以尝试1次"));
        // Inputs 1, 2 and 3 are three bad ID numbers: after the second, one try remains, and the
        // third ends the flow with the limit message.
        assertTrue(reply("3").startsWith("您尝试的次数已超出限制啦"));
    }

    @Test
    public void severalBusinessesAreListedOnePerLine() {
        balanceFlow();
        balanceFlow();
        // Two engines whose roots share the tag keyword give a numbered list of engine names, one
        // per line in the form n:name.
        assertEquals("请问您是想咨询哪类问题：\n1:余额查询" + tag + "\n2:余额查询" + tag, reply(tag));
        // Replying 2 enters the second engine's flow at its select node.
        assertTrue(reply("2").startsWith("请选择卡片类型："));
    }

    /** 003 的流程编辑器：开始节点只由问题库的 guide_flag 指向，问题与同义句都进入流程 */
    @Test
    public void editorFlowIsEnteredByItsQuestionOrASynonym() {
        Number engine = insert("engine_info", "name", "办卡" + tag, "type", 1);
        Number start = insert("engine_node_info", "engineid", engine, "prenodeid", 0, "nodename", "办卡" + tag, "nodetype", 1, "isstart", 1);
        Number child = insert("engine_node_info", "engineid", engine, "prenodeid", start, "nodename", "卡种", "nodetype", 1);
        insert("engine_node_info", "engineid", engine, "prenodeid", child, "nodename", "结束", "nodetype", 1,
                "nexthint", "办卡已受理" + tag, "isend", 1);
        // guide_flag holds the start node's id; the start node has no keyword, so this question is
        // the way in.
        Number qid = insert("question", "question", "我想办卡" + tag, "answer", "我想办卡" + tag, "guide_flag", start);
        insert("synonym_sentence", "type", 0, "sentence", "怎么办卡" + tag, "qid", qid);
        // The synonym row's qid links it to the question, so the synonym also reaches the start
        // node. No node below the start asks for input, so one turn runs through to the end node's
        // nexthint.
        assertEquals("办卡已受理" + tag, reply("怎么办卡" + tag));
        assertEquals("办卡已受理" + tag, reply("我想办卡" + tag));
    }

    @Test
    public void malformedBodyGetsTheCodesErrorReply() {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // The body lacks userid and status, and the reply reports result 0 with the JSON error
        // message.
        Map<?, ?> result = rest.postForObject("/workflow/post", new HttpEntity<>("{\"content\":\"你好\"}", headers), Map.class);
        assertEquals(0, result.get("result"));
        assertEquals("您发送的json信息有误", result.get("message"));
    }
}
