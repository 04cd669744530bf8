package com.ibm.callcenter.util;

/**
 * 密码摘要
 */
public class MD5 {

    /**
     * 密码的 MD5 摘要（32 位小写十六进制）
     */
    public static String crypt(String value) {
        try {
            return MD5Util.getSecurity(value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
