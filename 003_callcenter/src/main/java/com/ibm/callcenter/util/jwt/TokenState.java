/*
 * Lists the three outcomes of token validation. It maps a stored state name back to its constant,
 * and any unknown name maps to INVALID.
 */
package com.ibm.callcenter.util.jwt;

/**
 * 令牌校验结果
 */
public enum TokenState {
    /** 有效 */
    VALID,
    /** 已过期（签名正确） */
    EXPIRED,
    /** 无效（签名错误或无法解析） */
    INVALID;

    /**
     * 由状态名取状态，未知的名称视为无效
     */
    public static TokenState getTokenState(String state) {
        // An exact, case-sensitive match of the constant name; a null argument matches nothing and
        // gives INVALID.
        for (TokenState s : values()) {
            if (s.name().equals(state)) {
                return s;
            }
        }
        return INVALID;
    }
}
