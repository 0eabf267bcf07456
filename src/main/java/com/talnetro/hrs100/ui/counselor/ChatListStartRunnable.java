/*
 * Chained after the first load in startChatList, and calls a() on the owner's chatListPromise
 * wrapper.
 */
package com.talnetro.hrs100.ui.counselor;

class ChatListStartRunnable implements Runnable {
    final CounselorChatManager owner;

    ChatListStartRunnable(CounselorChatManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.chatListPromise.a();
    }
}
