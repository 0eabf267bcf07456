package com.talnetro.hrs100.dialog;

/**
 * 服务端文本整理
 */
public class TextHelper {

    /**
     * A value as stored from a reply: null becomes "" and surrounding spaces go.
     */
    public static String normalize(String value) {
        return value == null ? "" : value.trim();
    }
}
