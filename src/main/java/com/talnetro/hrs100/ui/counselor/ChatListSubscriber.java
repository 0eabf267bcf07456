/*
 * Receives each item of the stream subscribed in createSubscription. It ignores the item's content
 * and calls b() on the owner's chatListPromise wrapper.
 */
package com.talnetro.hrs100.ui.counselor;

class ChatListSubscriber implements rx.functions.Action1 {
    final CounselorChatManager owner;

    ChatListSubscriber(CounselorChatManager owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object chat) {
        onChatLoaded((com.github.webee.xchat.model.g) chat);
    }

    public void onChatLoaded(com.github.webee.xchat.model.g chat) {

        owner.chatListPromise.b();
    }
}
