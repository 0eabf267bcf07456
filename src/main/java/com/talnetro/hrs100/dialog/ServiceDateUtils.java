package com.talnetro.hrs100.dialog;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 服务端日期的显示格式. The server sends dates as "yyyy-MM-dd HH:mm:ss" (also with a "T", with
 * seconds' fractions or a zone, or shorter: "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM"), as
 * "yyyy/MM/dd ...", as milliseconds, or in the .NET form "/Date(1493000000000+0800)/". Each method
 * shows the date in its own pattern; text that is no such date is shown as it came, null as "".
 */
public class ServiceDateUtils {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM"};
    private static final Pattern DOT_NET_DATE = Pattern.compile("/Date\\((-?\\d+)([+-]\\d{4})?\\)/");
    private static final Pattern MILLIS = Pattern.compile("\\d{12,14}");
    private static final Pattern YEAR_FIRST = Pattern.compile("\\d{4}-\\d{1,2}.*");

    /** "yyyy-MM-dd" */
    public static String getDate(String date) {
        return format(date, "yyyy-MM-dd");
    }

    /** "yyyy-MM" */
    public static String getYearMonth(String date) {
        return format(date, "yyyy-MM");
    }

    /** "yyyy" */
    public static String getYear(String date) {
        return format(date, "yyyy");
    }

    /** "MM-dd" */
    public static String getMonthDay(String date) {
        return format(date, "MM-dd");
    }

    /** "MM-dd HH:mm" */
    public static String getMonthDayHourMinute(String date) {
        return format(date, "MM-dd HH:mm");
    }

    /** "yyyy-MM-dd HH:mm" */
    public static String getYearMonthDayHourMinute(String date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /** A file's time, "yyyy-MM-dd HH:mm"; text already shortened for display stays as it is. */
    public static String formatTime(String date) {
        return getYearMonthDayHourMinute(date);
    }

    private static String format(String date, String pattern) {
        Date parsed = parse(date);
        if (parsed == null) {
            return date == null ? "" : date;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(parsed);
    }

    /**
     * The date in the text, or null when there is none.
     */
    private static Date parse(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        String text = date.trim();
        Matcher dotNet = DOT_NET_DATE.matcher(text);
        if (dotNet.matches()) {
            return new Date(Long.parseLong(dotNet.group(1)));
        }
        if (MILLIS.matcher(text).matches()) {
            return new Date(Long.parseLong(text));
        }
        // "2017-05-01T10:20:30.123+08:00" and "2017/05/01 10:20:30" both become
        // "2017-05-01 10:20:30"; a fraction or zone after the seconds is left out of the match.
        text = text.replace('T', ' ').replace('/', '-');
        if (!YEAR_FIRST.matcher(text).matches()) {
            return null;
        }
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date parsed = format.parse(text, position);
            if (parsed != null && isDateEnd(text, position.getIndex())) {
                return parsed;
            }
        }
        return null;
    }

    /** The match must end the text or be followed by a fraction, a zone or a space. */
    private static boolean isDateEnd(String text, int index) {
        if (index >= text.length()) {
            return true;
        }
        char next = text.charAt(index);
        return next == '.' || next == '+' || next == 'Z' || next == ' ' || (next == '-' && index > 10);
    }
}
