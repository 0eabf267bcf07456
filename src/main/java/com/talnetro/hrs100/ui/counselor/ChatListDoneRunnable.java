/*
 * Attached at the end of loadChatList's promise chain, and only writes a completion entry to the
 * log.
 */
package com.talnetro.hrs100.ui.counselor;

import android.util.Log;

class ChatListDoneRunnable implements Runnable {
    final CounselorChatManager owner;

    ChatListDoneRunnable(CounselorChatManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Log.i("ChatList", "获取会话列表完成");
    }
}
