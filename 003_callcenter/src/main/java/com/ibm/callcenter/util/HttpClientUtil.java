/*
 * Sends a JSON body by POST and parses the reply as a JSONObject.
 */
package com.ibm.callcenter.util;

import java.io.IOException;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HTTP 请求工具（JSON）
 */
public class HttpClientUtil {

    private static final Logger logger = LoggerFactory.getLogger(HttpClientUtil.class);

    /**
     * POST 请求，请求体为 JSON（可为 null）；返回应答解析成的 JSONObject，失败或应答不是 JSON 时返回 null
     *
     * @param noNeedResponse 调用方不关心应答时为 true，应答仍然解析后返回
     */
    public static JSONObject httpPost(String url, JSONObject jsonParam, boolean noNeedResponse) {
        try {
            // A null jsonParam is sent as an empty string. Any IOException or runtime error,
            // including a reply that JSONObject.fromObject can't parse, is logged and the method
            // returns null.
            return JSONObject.fromObject(HttpUtility.sendPost(url, jsonParam == null ? "" : jsonParam.toString()));
        } catch (IOException | RuntimeException e) {
            logger.error("请求{}出错：{}", url, e.getMessage());
            return null;
        }
    }
}
