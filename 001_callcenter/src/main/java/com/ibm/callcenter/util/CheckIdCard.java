/*
 * Checks an 18-character ID number, first against a pattern for its date part and then against its
 * check character.
 */
package com.ibm.callcenter.util;

/**
 * 18 位居民身份证号校验（出生日期与校验码）
 */
public class CheckIdCard {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private static final String CHECK_CODES = "10X98765432";

    public static boolean isIDCard(String idCard) {
        // The pattern allows years 19xx or 20xx, months 01 to 12, days 01 to 31, and a final
        // digit, X or x.
        if (idCard == null || !idCard.matches("\\d{6}(19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // For 110101199003070011 the weighted sum is 154, 154 % 11 is 0, and CHECK_CODES.charAt(0)
        // is '1', which matches the last digit; upper-casing lets x match X.
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }
}
