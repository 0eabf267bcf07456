/*
 * Runs when the connect call fails. When a Handler was given, it posts an empty Message with what
 * 98 to it, then prints the stack trace. Unlike the success path, no callback object travels with
 * the message.
 */
package com.talnetro.hrs100.ui.counselor;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class ConnectErrorHandler implements com.github.webee.promise.a.a_2<Throwable> {
    final CounselorChatManager owner;
    final Handler handler;

    ConnectErrorHandler(CounselorChatManager owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void a(Throwable throwable) {
        Log.d("xrpc", "xchat.user.connect error");

        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = 98;

            handler.sendMessage(msg);
        }
        throwable.printStackTrace();
    }
}
