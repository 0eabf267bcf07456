/*
 * Parses the JSON returned by fetchChatInfo into an EntityXChatInfo, caches it, and opens the
 * connection with its token, username and ws_url. It then cancels any earlier chat-list
 * subscription and rejoins the group chat. An empty body, or JSON that Gson maps to null, stops
 * early and nothing is cached.
 */
package com.talnetro.hrs100.ui.counselor;

import android.text.TextUtils;

import com.talnetro.hrs100.callback.EmptyProgressCallback;
import com.talnetro.hrs100.entity.EntityXChatInfo;
import com.talnetro.hrs100.storage.XChatInfoCache;

/**
 * 处理获取客服连接信息（token、ws_url、用户名）的结果
 */
class ChatInfoCallback extends EmptyProgressCallback<String> {
    final CounselorChatManager owner;

    ChatInfoCallback(CounselorChatManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String resultInfo) {
        if (TextUtils.isEmpty(resultInfo)) {
            return;
        }

        EntityXChatInfo entityXChatInfo = CounselorChatManager.gson.fromJson(resultInfo, EntityXChatInfo.class);

        if (entityXChatInfo == null) {
            return;
        }
        // Caching comes first because connectWithSavedInfo later reconnects from this cache when a
        // send finds the chat not connected.
        XChatInfoCache.getInstance().saveXChatInfo(entityXChatInfo);
        owner.connect(entityXChatInfo.token, entityXChatInfo.username, entityXChatInfo.ws_url, null, null);
        // Cancelling must come before joinGroupChat, because startChatList overwrites the stored
        // subscription reference.
        owner.cancelSubscription();
        owner.joinGroupChat();
    }
}
