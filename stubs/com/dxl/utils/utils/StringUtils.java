// Stand-in for the app's outside utility library com.dxl.utils (not served by any registry).
package com.dxl.utils.utils;

import java.util.regex.Pattern;

/** Checks and conversions of input text. */
public class StringUtils {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECKS = "10X98765432";

    /** Only digits, at least one. */
    public static boolean isNum(String str) {
        return str != null && str.matches("\\d+");
    }

    /** Only ASCII letters and digits, at least one. */
    public static boolean isNumAndLetter(String str) {
        return str != null && str.matches("[A-Za-z0-9]+");
    }

    /** Holds a character other than a letter (Chinese included), a digit or '_'. */
    public static boolean isContainSpecialChar(String str) {
        return containsOtherThan(str, "_");
    }

    /** Holds a character other than a letter (Chinese included), a digit or the name dot '·'. */
    public static boolean isContainSpecialChar2(String str) {
        return containsOtherThan(str, "·");
    }

    private static boolean containsOtherThan(String str, String allowed) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (!Character.isLetterOrDigit(c) && allowed.indexOf(c) < 0) {
                return true;
            }
        }
        return false;
    }

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isPhoneNumber(String str) {
        return str != null && str.matches("1[3-9]\\d{9}");
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }

    public static boolean isEmailAdressFormat(String str) {
        return isEmail(str);
    }

    /** A 15-digit ID number, or an 18-character one whose last character matches its check code. */
    public static boolean isIdCardNumber(String str) {
        if (str == null || !ID_CARD.matcher(str).matches()) {
            return false;
        }
        if (str.length() == 15) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (str.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(str.charAt(17)) == ID_CHECKS.charAt(sum % 11);
    }

    /**
     * Sex and birthday from an ID number: {"1" male or "2" female, "yyyy-MM-dd"}; null for a
     * number of another length.
     */
    public static String[] getBirthdayFromIdNum(String idNum) {
        String birthday;
        char sexDigit;
        if (idNum != null && idNum.length() == 18) {
            birthday = idNum.substring(6, 10) + "-" + idNum.substring(10, 12) + "-" + idNum.substring(12, 14);
            sexDigit = idNum.charAt(16);
        } else if (idNum != null && idNum.length() == 15) {
            birthday = "19" + idNum.substring(6, 8) + "-" + idNum.substring(8, 10) + "-" + idNum.substring(10, 12);
            sexDigit = idNum.charAt(14);
        } else {
            return null;
        }
        return new String[]{(sexDigit - '0') % 2 == 1 ? "1" : "2", birthday};
    }

    /** Web text for a TextView: line-break tags become new lines and the common entities are decoded. */
    public static String formatWebString(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("(?i)<br\\s*/?>", "\n")
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&amp;", "&");
    }
}
