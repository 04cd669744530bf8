/*
 * Serves the list of enabled sensitive words straight from the database, so a caller always gets
 * the table's current state.
 */
package com.ibm.callcenter.controller.base;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 敏感词库：从 sensitive_word 表重新加载（由 004 调用）
 */
@RestController
@RequestMapping("/sensitive")
public class SensitiveWordController {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	/**
	 * With no method given, this mapping accepts GET, POST and any other HTTP verb.
	 */
	@RequestMapping("/reload")
	public List<String> reloadMap() {
		// Only rows with status 1 are returned, and each call runs the query afresh.
		return jdbcTemplate.queryForList("SELECT word FROM sensitive_word WHERE status = 1", String.class);
	}
}
