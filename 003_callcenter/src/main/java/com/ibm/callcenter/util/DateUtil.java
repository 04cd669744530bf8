/*
 * Formats a Date as text using a caller-supplied pattern.
 */
package com.ibm.callcenter.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * 按格式（如 yyyy-MM-dd HH:mm:ss）把日期转成字符串
     */
    public static String getToDateFormat(Date date, String pattern) {
        // A new formatter is built on each call, so no SimpleDateFormat (which is not thread-safe)
        // is shared between threads. A null date throws NullPointerException.
        return new SimpleDateFormat(pattern).format(date);
    }
}
