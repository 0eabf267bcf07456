package com.talnetro.hrs100.ui.message;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityMessageCount;
import com.talnetro.hrs100.storage.MessageCountCache;

class MessageCountUpdateCallback extends HttpRequestCallback {
    final SystemMessageDetailResultCallback owner;
    MessageCountUpdateCallback(SystemMessageDetailResultCallback owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        EntityMessageCount messageCount = MessageCountCache.getInstance()
                .getMessageCount();
        // Both counters drop by one only while sysmsgcount is above zero, so it never goes
        // negative here. allcount is not checked on its own, and the cache must return a non-null
        // count.
        if (messageCount.sysmsgcount > 0) {
            //总消息数
            messageCount.allcount--;
            //系统消息条数
            messageCount.sysmsgcount--;
            MessageCountCache.getInstance().saveMessageCount(messageCount);
        }
    }
}
