package com.ibm.callcenter.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码摘要：MD5，32 位小写十六进制
 */
public class MD5 {

    /**
     * 取密码的摘要；null 返回 null（不修改密码时）
     */
    public static String crypt(String value) {
        if (value == null) {
            return null;
        }
        return encode2hex(value);
    }

    /**
     * 取字符串（UTF-8）的 MD5 十六进制串
     */
    public static String encode2hex(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
