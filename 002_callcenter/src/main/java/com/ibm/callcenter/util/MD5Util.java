/*
 * Hashes the UTF-8 bytes of a string with MD5 and renders the 16-byte digest as 32 lowercase hex
 * characters.
 */
package com.ibm.callcenter.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 摘要工具
 */
public class MD5Util {

    /**
     * 取字符串的 MD5 摘要（32 位小写十六进制）
     */
    public static String getSecurity(String value) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // %02x pads each byte to two digits and prints negative bytes as unsigned, so -1
            // becomes "ff".
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
