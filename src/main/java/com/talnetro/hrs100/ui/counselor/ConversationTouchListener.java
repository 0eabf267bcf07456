/*
 * Forwards every touch on the view it is attached to into the conversation activity, and returns
 * that activity's onTouchEvent result as the view's consumed flag.
 */
package com.talnetro.hrs100.ui.counselor;

import android.view.MotionEvent;
import android.view.View;

/**
 * 将触摸事件交给会话页面处理
 */
class ConversationTouchListener implements View.OnTouchListener {

    final ConversationActivity activity;

    ConversationTouchListener(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return activity.onTouchEvent(view, motionEvent);
    }
}
