package com.talnetro.hrs100.dialog;

import java.math.BigDecimal;

/**
 * 金额文本解析
 */
public class MoneyParseHelper {

    /**
     * An amount sent as text, such as "1,200.50", "￥30" or "12元", as a number. Null, empty or
     * unreadable text counts as 0.
     */
    public static double parseMoney(String money) {
        if (money == null) {
            return 0;
        }
        String plain = money.replaceAll("[\\s,￥¥元]", "");
        if (plain.isEmpty()) {
            return 0;
        }
        try {
            return new BigDecimal(plain).doubleValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
