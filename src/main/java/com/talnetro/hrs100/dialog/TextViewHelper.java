package com.talnetro.hrs100.dialog;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * 文本显示与网址拼接
 */
public class TextViewHelper {

    /**
     * Shows the value, or nothing for null.
     */
    public static void setText(TextView textView, String value) {
        if (textView != null) {
            textView.setText(textOrEmpty(value));
        }
    }

    /**
     * Shows the value followed by its unit, e.g. "120" and "元" give "120元"; an empty value shows
     * nothing, without the unit.
     */
    public static void setText(TextView textView, String value, String unit) {
        setText(textView, TextUtils.isEmpty(value) ? "" : value + textOrEmpty(unit));
    }

    public static String textOrEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * What goes between a url and the next parameter: "?" when it has no query yet, "&" when it
     * has one, and nothing when it already ends in "?" or "&".
     */
    public static String getUrlSeparator(String url) {
        if (TextUtils.isEmpty(url) || !url.contains("?")) {
            return "?";
        }
        return url.endsWith("?") || url.endsWith("&") ? "" : "&";
    }
}
