/*
 * Returns the promise from fetchChatMsgs. It starts at the activity's rightID, read at call time,
 * and passes false as the history flag.
 */
package com.talnetro.hrs100.ui.counselor;

import com.github.webee.promise.Promise;

/**
 * 获取最新消息
 */
class LatestMessagesSupplier implements com.github.webee.promise.b.a_2.a_3 {
    final ConversationHelper owner;

    LatestMessagesSupplier(ConversationHelper owner) {
        this.owner = owner;
    }

    @Override
    public Promise a() {
        // 加载最新的聊天消息
        return owner.fetchChatMsgs(owner.activity.rightID, null, null, false);
    }
}
