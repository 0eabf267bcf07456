/*
 * Subscribed in connect to the stream from e() on the chat, with items delivered on the main
 * thread. Each item is cast to the xchat msg.g type and written to the debug log.
 */
package com.talnetro.hrs100.ui.counselor;

import android.util.Log;

class MessageHandler implements rx.functions.Action1 {
    final CounselorChatManager owner;

    MessageHandler(CounselorChatManager owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object chatMessage) {
        logMessage((com.github.webee.xchat.model.msg.g) chatMessage);
    }

    public void logMessage(com.github.webee.xchat.model.msg.g msg) {
        Log.d("XChat Msg", msg.toString());
    }
}
