/*
 * Shared Integer codes, where INVALID and FALSE both equal 0.
 */
package com.ibm.callcenter.util;

/**
 * 状态常量
 */
public class Status {

    public static final Integer TRUE = 1;

    public static final Integer FALSE = 0;

    /** 无效（停用）状态 */
    public static final Integer INVALID = 0;
}
