/*
 * Boots the whole application on a random port, seeds configuration rows through JDBC, and checks
 * the configuration read endpoints and the demo bank endpoints over HTTP. Each test row gets a
 * generated id, and the assertions compare those ids with the values in the returned JSON. No rows
 * are deleted afterwards. For that reason, checks on the shared getall lists match a JSON fragment
 * rather than a count, and the exact counts are made only on lists scoped to the ids just created.
 */
package com.ibm.callcenter.controller.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * 流程配置的读取接口与演示银行接口
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class FlowConfigControllersTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Writes only the columns present in the map, so the columns left out take the table's
     * defaults, and returns the generated id as an int.
     */
    private int insert(String table, Map<String, Object> row) {
        return new SimpleJdbcInsert(jdbc).withTableName(table).usingColumns(row.keySet().toArray(new String[0]))
                .usingGeneratedKeyColumns("id").executeAndReturnKey(row).intValue();
    }

    /**
     * Turns alternating name and value arguments into a column map. An odd argument count throws
     * ArrayIndexOutOfBoundsException, and a non-String name throws ClassCastException.
     */
    private Map<String, Object> row(Object... columnsAndValues) {
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            row.put((String) columnsAndValues[i], columnsAndValues[i + 1]);
        }
        return row;
    }

    @Test
    public void flowConfigurationIsRead() {
        int engine = insert("engine_info", row("name", "配置读取", "type", 0));
        int root = insert("engine_node_info", row("engineid", engine, "prenodeid", 0, "nodename", "根", "keyword", "甲,乙，丙", "isstart", 1));
        int child = insert("engine_node_info", row("engineid", engine, "prenodeid", root, "nodename", "子"));
        int service = insert("service_info", row("url", "http://localhost/x", "sendapproach", "GET"));
        insert("param_info", row("serviceid", service, "nodeid", child, "paramlabel", "bank_card"));

        // Matching a fragment keeps the check independent of the other engines already in the
        // table.
        assertTrue(rest.getForObject("/engineinfo/getall", String.class).contains("\"name\":\"配置读取\""));
        // The expected first node is root, the only node of this engine inserted with isstart 1
        // and prenodeid 0.
        assertEquals(root, rest.getForObject("/enginenode/first/" + engine, Map.class).get("id"));
        assertEquals(2, rest.getForObject("/enginenode/listbyid/" + engine, List.class).size());
        // The trailing comma stops an id such as 12 from matching inside 123.
        assertTrue(rest.getForObject("/enginenode/getall", String.class).contains("\"id\":" + child + ","));
        assertEquals("子", rest.getForObject("/enginenode/current/" + child, Map.class).get("nodename"));
        // The children of root are expected to start with child, the only node whose prenodeid is
        // root.
        assertEquals(child, ((Map<?, ?>) rest.getForObject("/enginenode/next/" + root, List.class).get(0)).get("id"));
        // JSON object keys are strings, so the root id is looked up as text. Its three entries
        // show that 甲,乙，丙 is split on both kinds of comma.
        assertEquals(3, ((List<?>) rest.getForObject("/enginenode/idandkey", Map.class).get(String.valueOf(root))).size());
        assertEquals("bank_card", ((Map<?, ?>) rest.getForObject("/param/listByServiceId/" + service, List.class).get(0)).get("paramlabel"));
        // The single param_info row is reachable both through its service and through its node.
        assertEquals(service, ((Map<?, ?>) rest.getForObject("/param/listByNodeId/" + child, List.class).get(0)).get("serviceid"));
        assertTrue(rest.getForObject("/param/getall", String.class).contains("\"nodeid\":" + child + ","));
        assertEquals("GET", rest.getForObject("/serviceinfo/getone/" + service, Map.class).get("sendapproach"));
        assertTrue(rest.getForObject("/serviceinfo/getall", String.class).contains("\"id\":" + service + ","));
    }

    /**
     * Sends a raw JSON string with a JSON content type and reads the reply as a Map, in which
     * small numbers arrive as Integer and so compare equal to int literals.
     */
    private Map<?, ?> post(String path, String body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        return rest.postForObject(path, new HttpEntity<>(body, headers), Map.class);
    }

    @Test
    public void demoBankServicesAnswerFromTheirBody() {
        // The demo endpoints build their answers from these body values, not from database rows.
        String body = "{\"id_card\":\"110101199003070011\",\"bank_card\":\"6222021000000000009\",\"password\":\"888888\",\"phone_number\":\"123456789\"}";
        Map<?, ?> cards = post("/query/cards", body);
        // Type 2 marks a list for the user to choose from; here it holds two cards.
        assertEquals(2, cards.get("type"));
        assertEquals(2, ((List<?>) cards.get("content")).size());
        assertTrue(((List<?>) post("/query/moneynum", body).get("content")).get(0).toString().contains("银行卡号6222021000000000009"));
        assertTrue(((List<?>) post("/query/change", body).get("content")).get(0).toString().contains("交易金额"));
        assertEquals(200, post("/query/user/message", body).get("code"));
        // Changing only the phone number turns code 200 into 100, so this endpoint's answer
        // depends on the number sent.
        assertEquals(100, post("/query/user/message", body.replace("123456789", "13800000000")).get("code"));
        assertTrue(((List<?>) post("/report/input/card", body).get("content")).get(0).toString().contains("身份证信息：110101199003070011"));
        // A non-numeric bank card gives business error code 100.
        assertEquals(100, post("/query/moneynum", "{\"bank_card\":\"62x\",\"password\":\"1\"}").get("code"));
        // A body carrying only a password gets 300, a code outside both the 1xx and the 2xx
        // ranges.
        assertEquals(300, post("/query/cards", "{\"password\":\"1\"}").get("code"));
    }
}
