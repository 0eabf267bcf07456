// Stand-in for the app's outside utility library com.dxl.utils (not served by any registry).
package com.dxl.utils.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Number rounding and formatting for amounts. */
public class NumberUtils {

    /**
     * Rounds half up to at most two decimals and drops trailing zeros: 101.0101 gives "101.01",
     * 12.5 gives "12.5", 1200 gives "1200".
     */
    public static String formatFloatNumber(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /** Rounds half up to two decimals, e.g. 0.30000000000000004 gives 0.3. */
    public static double omit2DotAfterNumber(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** A number given as text, rounded the same way; null or text that is not a number gives 0. */
    public static double omit2DotAfterNumber(String value) {
        try {
            return omit2DotAfterNumber(Double.parseDouble(value.trim()));
        } catch (Exception e) {
            return 0;
        }
    }

    /** Parses a whole number; null or text that is not one gives 0. */
    public static int formatStringToInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
