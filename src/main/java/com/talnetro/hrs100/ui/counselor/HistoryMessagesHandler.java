/*
 * Takes a fetched message batch, turns it into ChatMessage rows, feeds them to the activity's
 * history adapter and then moves the list selection. Each batch can only widen the activity's
 * leftID, rightID and maxMsgID values, never narrow them. fromHistory chooses between prepending
 * older rows and reloading the current set. fromMsgId decides whether the list keeps its place or
 * jumps to the end.
 */
package com.talnetro.hrs100.ui.counselor;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.ChatHolder;
import com.talnetro.hrs100.entity.chat.ChatMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理拉取到的聊天消息并刷新列表
 */
class HistoryMessagesHandler implements com.github.webee.promise.a.a_2<com.github.webee.xchat.model.b_2> {
    final ConversationHelper owner;
    final boolean fromHistory;
    final Long fromMsgId;

    HistoryMessagesHandler(ConversationHelper owner, boolean fromHistory, Long fromMsgId) {
        this.owner = owner;
        this.fromHistory = fromHistory;
        this.fromMsgId = fromMsgId;
    }

    @Override
    public void a(com.github.webee.xchat.model.b_2 resp) {
        if (resp != null) {
            List<com.github.webee.xchat.model.msg.e> chatMsgs = resp.d;
            List<com.github.webee.xchat.model.msg.c> temporaryMsgList = resp.e;
            // The row count is read before the adapter changes, so the restore step below can tell
            // how many rows were added. A null or empty list counts as 0.
            int localMessageSize = !ListUtils.isEmpty(owner.activity.historyMessageAdapter.displayMessages) ? owner.activity.historyMessageAdapter.displayMessages.size() : 0;

            // leftID keeps the smallest resp.a seen and rightID the largest resp.b. A null
            // response value never replaces a stored one, but a bound that is still unset takes
            // the response value as it is.
            if (owner.activity.leftID == null || (resp.a != null && resp.a < owner.activity.leftID)) {
                owner.activity.leftID = resp.a;
            }
            if (owner.activity.rightID == null || (resp.b != null && resp.b > owner.activity.rightID)) {
                owner.activity.rightID = resp.b;
            }

            // 消息格式转换
            List<ChatMessage> messages = new ArrayList<>();
            for (com.github.webee.xchat.model.msg.e chatMessage : chatMsgs) {
                ChatMessage.Type type = ChatMessage.Type.RECEIVED;
                // Rows whose chatMessage.b.d contains the text "customer" are marked SENT; all
                // other rows are RECEIVED.
                if (chatMessage.b.d.contains("customer")) {
                    type = ChatMessage.Type.SENT;
                }
                ChatMessage CMsg = new ChatMessage(chatMessage.b, type);
                messages.add(CMsg);
            }

            List<ChatMessage> temporaryChatMessages = new ArrayList<>();
            for (com.github.webee.xchat.model.msg.c temporaryMsg : temporaryMsgList) {
                // 临时消息都是自己发出的
                ChatMessage CMsg = new ChatMessage(temporaryMsg, ChatMessage.Type.SENT);
                temporaryChatMessages.add(CMsg);
            }

            // maxMsgID only grows; a null resp.c leaves it unchanged.
            if (resp.c != null && (owner.activity.maxMsgID == null || resp.c > owner.activity.maxMsgID)) {
                owner.activity.maxMsgID = resp.c;
            }
            // History fetches put the converted rows in front of the existing ones and ignore the
            // temporary list. Other fetches pass both lists to loadMessages and record resp.c
            // through updateMsgId.
            if (fromHistory) {
                owner.activity.historyMessageAdapter.prependHistory(messages);
            } else {
                owner.activity.historyMessageAdapter.loadMessages(messages, temporaryChatMessages);
                ChatHolder.chat.updateMsgId(owner.activity.chatID, resp.c);
            }
            // A history fetch with no starting message id also records resp.c. updateMsgId is
            // therefore skipped only when fromHistory is true and fromMsgId is set.
            if (fromHistory && fromMsgId == null) {
                ChatHolder.chat.updateMsgId(owner.activity.chatID, resp.c);
            }
            final int count = owner.activity.historyMessageAdapter.getCount();
            // Example: 20 rows are shown and 15 older rows are prepended. count is then 35 and the
            // selection is 35 - 20 = 15, which is the row that was at the top before.
            if (fromHistory && fromMsgId != null) {
                // still show old position
                owner.activity.listViewMessage.setSelection(count - localMessageSize);
            } else {
                // Otherwise the list jumps to its last row, but only when it holds at least two
                // rows.
                if (count > 1) {
                    AutoListView listViewMessage = owner.activity.listViewMessage;
                    listViewMessage.setSelection(count - 1);
                }
            }
        }
    }
}
