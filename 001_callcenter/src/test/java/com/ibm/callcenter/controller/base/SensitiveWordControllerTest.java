/*
 * Inserts one enabled and one disabled sensitive word and checks that the reload endpoint returns
 * only the enabled one.
 */
package com.ibm.callcenter.controller.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * 敏感词库的重新加载（004 经 Feign 调用）
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class SensitiveWordControllerTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    public void reloadReadsTheEnabledWords() {
        // System.nanoTime makes the word unique to this run, so rows left by earlier runs can
        // neither satisfy nor break the assertions.
        String word = "敏感" + System.nanoTime();
        // Both rows are written in one statement, with status 1 and status 0; the 停用 suffix keeps
        // the two strings distinct.
        jdbc.update("INSERT INTO sensitive_word (type, word, status) VALUES (1, ?, 1), (1, ?, 0)", word, word + "停用");
        List<?> words = rest.getForObject("/sensitive/reload", List.class);
        assertTrue(words.contains(word));
        assertFalse(words.contains(word + "停用"));
    }
}
