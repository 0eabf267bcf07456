/*
 * Receives the Status updates subscribed in connect, on the main thread, and stores each reported
 * state in the manager's state field, which sendMessage checks before sending. CONNECTED also
 * calls a("") on the chat and sets BaseApplication.isTokenRefreshing to true. The three other
 * listed states set it to false.
 */
package com.talnetro.hrs100.ui.counselor;

import android.util.Log;

import com.dxl.utils.utils.MLog;
import com.github.webee.xchat.Status;
import com.talnetro.hrs100.ChatHolder;
import com.talnetro.hrs100.base.BaseApplication;

class StatusHandler implements rx.functions.Action1 {
    final CounselorChatManager owner;

    StatusHandler(CounselorChatManager owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object status) {
        handleStatus((Status) status);
    }

    /**
     * 处理连接状态变化
     */
    public void handleStatus(Status status) {
        Log.d("XChat Status", status.a.toString());
        // The state is stored before the switch, so a state with no case here is still recorded.
        owner.state = status.a;
        switch (status.a) {
            case CONNECTED:

                ChatHolder.chat.a("");
                BaseApplication.isTokenRefreshing = true;
                MLog.i("XChatUtils", "call status = CONNECTED");


                break;
            case CLOSED:
                BaseApplication.isTokenRefreshing = false;
                MLog.i("XChatUtils", "call status = CLOSED");

                break;

            case DISCONNECTED:
                BaseApplication.isTokenRefreshing = false;

                MLog.i("XChatUtils", "call status = DISCONNECTED");


                break;
            case CONNECTING:
                BaseApplication.isTokenRefreshing = false;

                MLog.i("XChatUtils", "call status = CONNECTING");
                break;
        }
    }
}
