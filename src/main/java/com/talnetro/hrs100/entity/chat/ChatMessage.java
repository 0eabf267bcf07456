/*
 * Wraps a chat message object msg with a SENT or RECEIVED Type and turns it into display text and
 * a display time. getMessage picks renderTx or renderRx depending on msg.b(), and each of them
 * chooses how to read g by its runtime class. getFormattedTime formats getTimestamp against the
 * current clock.
 */
package com.talnetro.hrs100.entity.chat;

import android.text.format.DateFormat;

import com.facebook.react.bridge.ReadableMap;
import com.github.webee.xchat.b.e;
import com.github.webee.xchat.model.msg.ChatMsgType;
import com.github.webee.xchat.model.msg.b_2;
import com.github.webee.xchat.model.msg.c;

public class ChatMessage {
    public static String UNKNOWN = "<unknown>";

    public b_2 msg;
    public Type type;

    public ChatMessage(b_2 msg, Type type) {
        this.msg = msg;
        this.type = type;
    }

    /**
     * Multiplies f by 1000; getFormattedTime compares the result with System.currentTimeMillis, so
     * it is used as epoch milliseconds.
     */
    public long getTimestamp() {
        return msg.f * 1000L;
    }

    public String getMessage() {
        if (msg.b()) {
            return renderTx((c) msg);
        } else {
            return renderRx(msg);
        }
    }

    private String renderTx(c msgTx) {
        String msgStr;
        if (msgTx.g instanceof e) {
            msgStr = ((e) msgTx.g.a()).a;
        } else if (msgTx.g instanceof e) {
            msgStr = ((e) msgTx.g.a()).a;
        } else if (msgTx.g instanceof com.github.webee.xchat.a.b_2) {
            msgStr = ((com.github.webee.xchat.a.b_2) msgTx.g.a()).a;
        } else if (msgTx.g instanceof com.github.webee.xchat.a.c) {
            msgStr = UNKNOWN;
        } else {
            // Payload classes not listed above fall back to the class description, a string
            // starting with "class ", so some text is still shown.
            msgStr = msgTx.g.getClass().toString();
        }


        // 以点(".")开头的文字消息前面带上参数p的值(没有时为0)
        if (msgStr.startsWith(".")) {
            ReadableMap ropm = msgTx.h;
            // A missing "p" key gives 0; for msgStr ".abc", p = 3 and a k.name starting with "A",
            // the result is "(3).abc|A".
            int pid = ropm.hasKey("p") ? ropm.getInt("p") : 0;
            return (String.format("(%d)%s|%s", pid, msgStr, msgTx.k.name.substring(0, 1)));
        } else {
            return (String.format("%s|%s", msgStr, msgTx.k.name.substring(0, 1)));
        }
    }

    private String renderRx(b_2 msgRx) {
        String msgStr;
        if (msgRx.g instanceof e) {
            msgStr = ((e) msgRx.g.a()).a;
        } else if (msgRx.g instanceof e) {
            msgStr = ((e) msgRx.g.a()).a;
        } else if (msgRx.g instanceof com.github.webee.xchat.a.b_2) {
            msgStr = ((com.github.webee.xchat.a.b_2) msgRx.g.a()).a;
        } else if (msgRx.g instanceof com.github.webee.xchat.a.c) {
            msgStr = UNKNOWN;
        } else {
            msgStr = msgRx.g.getClass().toString();
        }

        // When a() returns ChatMsgType.TX, the text gets a "|failed" suffix, so "hi" becomes
        // "hi|failed"; any other value returns the text unchanged.
        boolean isSent = msgRx.a() == ChatMsgType.TX;
        if (isSent) {
            return String.format("%s|%s", msgStr, "failed");
        } else {
            return msgStr;
        }
    }


    public Type getType() {
        return type;
    }

    public static enum Type {
        /**
         * 发送的消息
         */
        SENT, RECEIVED;
    }

    public String getFormattedTime() {

        long smsTimeInMilis = getTimestamp();

        String timeFormatString = "hh:mm a";
        String dateTimeFormatString = "MMM dd - hh:mm a";
        // The check below uses 24 * 60 * 60 * 1000 = 86,400,000 ms; a timestamp in the future
        // gives a negative difference and also takes the time-only branch.
        long timeNow = System.currentTimeMillis();
        // 24小时以内只显示时间
        if (timeNow - smsTimeInMilis < 24 * 60 * 60 * 1000) {
            return DateFormat.format(timeFormatString, smsTimeInMilis).toString();
        } else {
            return DateFormat.format(dateTimeFormatString, smsTimeInMilis).toString();
        }
    }
}
