// Stand-in for the app's outside utility library com.dxl.utils (not served by any registry).
package com.dxl.utils.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date formatting on the device clock and zone. */
public class DateUtils {

    public static final String ymd = "yyyy-MM-dd";
    public static final String ymdhms = "yyyy-MM-dd HH:mm:ss";

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getNowStringDate() {
        return format(ymdhms, System.currentTimeMillis());
    }

    /** Now as digits only, down to milliseconds, for file names. */
    public static String getNowStringDate3() {
        return format("yyyyMMddHHmmssSSS", System.currentTimeMillis());
    }

    /** Today as "yyyy-MM-dd". */
    public static String getNowDateShortString() {
        return format(ymd, System.currentTimeMillis());
    }

    /** Today as "yyyy-MM-dd". */
    public static String getDay() {
        return format(ymd, System.currentTimeMillis());
    }

    /** Now in the given pattern. */
    public static String getUserDate(String pattern) {
        return format(pattern, System.currentTimeMillis());
    }

    /** A millisecond time in the given pattern. */
    public static String longToStrDate(String pattern, long time) {
        return format(pattern, time);
    }

    /** A millisecond time as "yyyy-MM-dd HH:mm:ss". */
    public static String getDateToString(long time) {
        return format(ymdhms, time);
    }

    /** The year of a millisecond time. */
    public static int getYear(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.YEAR);
    }

    /** "yyyy-MM-dd" as "yyyy年M月d日"; text that is no such date comes back unchanged. */
    public static String formatStringDate(String date) {
        try {
            Date d = new SimpleDateFormat(ymd, Locale.CHINA).parse(date);
            return new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(d);
        } catch (Exception e) {
            return date;
        }
    }

    /** True when date1 is the same as or later than date2, both read with pattern; false if either can't be read. */
    public static boolean compareDate(String date1, String date2, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            return !format.parse(date1).before(format.parse(date2));
        } catch (Exception e) {
            return false;
        }
    }
}
