/*
 * Touch listener that forwards every touch on its view to ConversationRYActivity's two-argument
 * onTouchEvent and returns its result, so the activity decides whether the event is consumed.
 */
package com.talnetro.hrs100.ui.counselor;

import android.view.MotionEvent;
import android.view.View;

class ConversationRYActivityTouchListener implements View.OnTouchListener {
    final ConversationRYActivity activity;

    ConversationRYActivityTouchListener(
            final ConversationRYActivity conversationRYActivity) {
        this.activity = conversationRYActivity;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        return this.activity.onTouchEvent(view, motionEvent);
    }
}
