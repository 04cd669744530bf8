package com.ibm.callcenter.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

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
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(60000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            byte[] body = jsonParam == null ? new byte[0] : jsonParam.toString().getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                logger.error("请求{}失败：{}", url, conn.getResponseCode());
                return null;
            }
            try (InputStream in = conn.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
                String text = scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
                return JSONObject.fromObject(text);
            }
        } catch (IOException | RuntimeException e) {
            logger.error("请求{}出错：{}", url, e.getMessage());
            return null;
        }
    }
}
