/*
 * Runnable that carries one RongIM Message, fixed at construction, and when run passes it to the
 * activity's uiEntityConversation through addReceivedMessage.
 */
package com.talnetro.hrs100.ui.counselor;

import io.rong.imlib.model.Message;

class ConversationRYActivityMessageRunnable implements Runnable {
    final Message message;
    final ConversationRYActivity activity;

    ConversationRYActivityMessageRunnable(
            final ConversationRYActivity conversationRYActivity, final Message message) {
        this.activity = conversationRYActivity;
        this.message = message;
    }

    @Override
    public void run() {
        this.activity.uiEntityConversation.addReceivedMessage(this.message);
    }
}
