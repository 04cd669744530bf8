/*
 * Builds strings of random decimal digits of a requested length; each character is one digit from
 * 0 to 9 drawn from the current thread's ThreadLocalRandom.
 */
package com.ibm.callcenter.util;

import java.util.concurrent.ThreadLocalRandom;

/**
 * 随机串工具
 */
public class RandomUtil {

    /**
     * 返回 length 位随机数字串
     */
    public static String random(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(ThreadLocalRandom.current().nextInt(10));
        }
        return sb.toString();
    }
}
