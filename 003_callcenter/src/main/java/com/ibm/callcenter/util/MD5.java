/*
 * Produces a hex MD5 digest of a string through MD5Util, with a null-tolerant entry point.
 */
package com.ibm.callcenter.util;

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
            // Any exception from MD5Util is rethrown as an unchecked IllegalStateException, so
            // callers need no try block.
            return MD5Util.getSecurity(value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
