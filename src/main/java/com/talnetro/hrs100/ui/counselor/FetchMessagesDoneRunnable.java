/*
 * Runnable whose only action is to write an info log line under the tag fetchChatMsgs when it
 * runs.
 */
package com.talnetro.hrs100.ui.counselor;

import android.util.Log;

/**
 * 消息列表获取完成时记录日志
 */
class FetchMessagesDoneRunnable implements Runnable {
    final ConversationHelper owner;

    FetchMessagesDoneRunnable(ConversationHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Log.i("fetchChatMsgs", "获取消息列表完成");
    }
}
