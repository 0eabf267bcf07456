/*
 * RxJava action that ignores its Void argument and calls b() on the activity's loadChatMsgWorker
 * each time it fires.
 */
package com.talnetro.hrs100.ui.counselor;

import rx.functions.Action1;

/**
 * 加载聊天消息
 */
class LoadChatMsgCallback implements Action1<Void> {
    final ConversationHelper owner;

    LoadChatMsgCallback(ConversationHelper owner) {
        this.owner = owner;
    }

    @Override
    public void call(Void v) {
        // 加载聊天消息
        owner.activity.loadChatMsgWorker.b();
    }
}
