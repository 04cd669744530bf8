/*
 * Posts a JSON body over HttpURLConnection and returns the whole response as one UTF-8 string.
 */
package com.ibm.callcenter.util;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * Description :  HTTP 请求工具，传输失败以 IOException 抛出
 **/
public class HttpUtility {

    /**
     * 以 JSON 请求体 POST，返回响应体
     */
    public static String sendPost(String url, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        // The connection may take 10 s to open and 30 s per read. Going past either limit throws
        // SocketTimeoutException, which is an IOException.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(30000);
        conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // For an error status (400 and up), getInputStream throws an IOException, so error bodies
        // are never returned.
        try (Scanner scanner = new Scanner(conn.getInputStream(), "UTF-8")) {
            // The delimiter \A matches only at the start of input, so next() returns the whole
            // stream. An empty body gives "".
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        } finally {
            conn.disconnect();
        }
    }
}
