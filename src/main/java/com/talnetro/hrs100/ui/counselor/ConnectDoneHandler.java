/*
 * Runs when the connect call succeeds. If the caller passed both a Handler and a message callback,
 * it posts a Message with what 99 and the callback as obj, so the caller's handler gets back the
 * message to act on. ChatInfoCallback passes nulls, so nothing is posted for that path.
 */
package com.talnetro.hrs100.ui.counselor;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class ConnectDoneHandler implements com.github.webee.promise.a.a_2<com.github.webee.rn.xrpc.h> {
    final CounselorChatManager owner;
    final Handler handler;
    final com.github.webee.c.a.f callback;

    ConnectDoneHandler(CounselorChatManager owner, Handler handler, com.github.webee.c.a.f callback) {
        this.owner = owner;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void a(com.github.webee.rn.xrpc.h result) {

        Log.d("xrpc", "xchat.user.connect done");
        if (handler != null && callback != null) {
            Message msg = Message.obtain();
            msg.what = 99;
            msg.obj = callback;

            handler.sendMessage(msg);
        }
    }
}
