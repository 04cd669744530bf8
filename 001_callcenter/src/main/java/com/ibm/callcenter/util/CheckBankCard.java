/*
 * Reports whether a string is a 12 to 19 digit number that passes the Luhn check.
 */
package com.ibm.callcenter.util;

/**
 * 银行卡号校验（Luhn 校验位）
 */
public class CheckBankCard {

    public static boolean isBankCard(String cardId) {
        // Null, letters, spaces or a wrong length return false before any arithmetic.
        if (cardId == null || !cardId.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = cardId.length() - 1, n = 0; i >= 0; i--, n++) {
            int digit = cardId.charAt(i) - '0';
            // Every second digit from the right is doubled, and 9 is taken off when it exceeds 9,
            // so 7 becomes 14 and then 5.
            if (n % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
