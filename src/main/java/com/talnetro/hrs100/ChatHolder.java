/*
 * Holds one shared g instance, created at class load, for static access.
 */
package com.talnetro.hrs100;

import com.github.webee.xchat.g;

public class ChatHolder {
    public static final g chat = new g();
}
