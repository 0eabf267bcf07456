/*
 * Handles the chat list delivered when a chat-list load completes. Only the first chat is
 * examined. Its m field is stored in BaseApplication.chatSession. If that entry's d field differs
 * from the cached username, a notification is shown while no activity is started, and the shared
 * MessageManager refreshes its message count with chat.j.
 */
package com.talnetro.hrs100.ui.counselor;

import android.text.TextUtils;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.entity.EntityXChatInfo;
import com.talnetro.hrs100.storage.XChatInfoCache;

import java.util.List;

class ChatListCallback implements com.github.webee.promise.a.a_2<List<com.github.webee.xchat.model.g>> {
    final CounselorChatManager owner;

    ChatListCallback(CounselorChatManager owner) {
        this.owner = owner;
    }

    @Override
    public void a(List<com.github.webee.xchat.model.g> chats) {

        MLog.i("XChatUtils", "run chats = " + chats);
        if (ListUtils.isEmpty(chats)) {
            return;
        }


        com.github.webee.xchat.model.g chat = chats.get(0);
        com.github.webee.xchat.model.msg.b_2 userChat = chat.m;
        MLog.i("XChatUtils", "run userChat = " + chat);


        EntityXChatInfo chatInfo = XChatInfoCache.getInstance().getXChatInfo();

        // Without cached chat info there is no username to compare against, so nothing is stored
        // or counted.
        if (chatInfo == null || userChat == null) {
            return;
        }


        // chatSession is set before the username comparison, so it is updated even when the method
        // returns early below.
        BaseApplication.chatSession = userChat;

        //自己发送的消息 不提示
        if (TextUtils.equals(userChat.d, chatInfo.username)) {
            return;
        }


        // 假如应用程序在后台
        if (BaseApplication.activityStartCount == 0) {
            owner.showNotification();
        }

        // The count is refreshed whether or not a notification was shown.
        CounselorChatManager.chatCache.refreshMessageCount(chat.j);
    }
}
