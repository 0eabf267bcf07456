/*
 * Runnable that logs and then calls a() on loadChatMsgWorker of the activity held by the given
 * helper.
 */
package com.talnetro.hrs100.ui.counselor;

import android.util.Log;

class ChatMsgLoaderTask implements Runnable {
    final ConversationHelper helper;

    ChatMsgLoaderTask(ConversationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        Log.i("fetchChatMsgs", "init loadChatMsgWorker");
        this.helper.activity.loadChatMsgWorker.a();
    }
}
