/*
 * Static HTTP helpers that return the response body as a String, or log and return null when an
 * IOException occurs.
 */
package com.ibm.callcenter.util;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HTTP 请求工具，失败时返回 null
 */
public class HttpUtils {

    private static final Logger logger = LoggerFactory.getLogger(HttpUtils.class);

    /**
     * GET 请求，query 形如 a=1&b=2（不带 ?）
     */
    public static String sendGet(String url, String query) {
        // A literal "?" is inserted before query, so callers pass the query without one;
        // try-with-resources closes the stream.
        try (Scanner scanner = new Scanner(new URL(url + "?" + query).openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token, and an empty body yields "".
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            logger.error("请求{}出错：{}", url, e.getMessage());
            return null;
        }
    }

    /**
     * POST 请求，请求体为 JSON
     */
    public static String sendPost(String url, String jsonBody) {
        try {
            return HttpUtility.sendPost(url, jsonBody);
        } catch (IOException e) {
            logger.error("请求{}出错：{}", url, e.getMessage());
            return null;
        }
    }
}
