/*
 * After a message is marked read, this callback lowers the cached unread activity-message count by
 * one and saves it back to MessageCountCache.
 */
package com.talnetro.hrs100.ui.activity;

import android.content.Context;

import com.talnetro.hrs100.storage.MessageCountCache;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityMessageCount;

/**
 * 类描述：设置消息已读的回调，成功后活动消息未读数减一
 */

class MessageCountDecrementCallback extends HttpRequestCallback{

    final ActivityMessageFragment fragment;

    MessageCountDecrementCallback(ActivityMessageFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        EntityMessageCount messageCount = MessageCountCache.getInstance().getMessageCount();
        // The count never goes below zero: a count of 0 stays 0 and nothing is saved, while 3
        // becomes 2 and is saved.
        if (messageCount.activityMsgCount > 0){
            --messageCount.activityMsgCount;
            MessageCountCache.getInstance().saveMessageCount(messageCount);
        }
    }
}
