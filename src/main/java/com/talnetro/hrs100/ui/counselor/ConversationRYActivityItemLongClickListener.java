/*
 * Long-press handler for ConversationRYActivity's history list that copies a text message to the
 * clipboard and confirms with a toast. It maps the row to an EntityHistoryMessage the same way the
 * tap handler does. Live RongIM messages are handled by content class, stored ones by parsing
 * their JSON and checking objectName. Only text is copied; other kinds do nothing.
 */
package com.talnetro.hrs100.ui.counselor;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.dialog.ClipboardUtils;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.entity.EntityHistoryMessage;
import com.talnetro.hrs100.entity.EntityMessageContent;

import io.rong.message.TextMessage;

class ConversationRYActivityItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ConversationRYActivity activity;

    ConversationRYActivityItemLongClickListener(
            final ConversationRYActivity conversationRYActivity) {
        this.activity = conversationRYActivity;
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> adapterView, final View view,
            final int i, final long id) {
        final int size = this.activity.uiEntityConversation.messageList.size();
        // skip the list header and footer
        if (i != 0 && i != size + 1) {
            final EntityHistoryMessage entityHistoryMessage = this.activity.uiEntityConversation.messageList.get(
                    i - 1);
            if (entityHistoryMessage.isRYMessage) {
                // Writes the content into the activity's shared messageRY field before testing its
                // class; only a TextMessage has its getContent string copied.
                this.activity.messageRY = entityHistoryMessage.message.getContent();
                if (this.activity.messageRY instanceof TextMessage) {
                    ClipboardUtils.copyText(this.activity.conversationActivity, ((TextMessage) this.activity
                            .messageRY).getContent());
                    DialogUtils2.showShortToast(this.activity.conversationActivity, "\u6d88\u606f\u5df2\u590d\u5236\u5230\u7c98\u8d34\u677f");
                }
            } else {
                final String content = entityHistoryMessage.content;
                // The parsed content and objectName are stored on the activity, replacing whatever
                // the last tap or long press left there.
                this.activity.entityMessageContent = this.activity.gson
                        .fromJson(content, EntityMessageContent.class);
                this.activity.objectName = entityHistoryMessage.objectName;
                // Stored text carries HTML markup: "&nbsp;" becomes a space and "<br />" becomes a
                // newline. This runs for every stored kind before the type check, so content must
                // be non-null even for non-text rows.
                final String replace = this.activity.entityMessageContent.content.replace(
                        "&nbsp;", " ").replace("<br />", "\n");
                // Only stored RC:TxtMsg rows are copied, using the unescaped text; for example
                // "a&nbsp;b<br />c" becomes "a b", a newline, then "c".
                if (this.activity.objectName.equals("RC:TxtMsg")) {
                    ClipboardUtils.copyText(this.activity.conversationActivity, replace);
                    DialogUtils2.showShortToast(this.activity.conversationActivity, "\u6d88\u606f\u5df2\u590d\u5236\u5230\u7c98\u8d34\u677f");
                }
            }
        }
        // Returns false, so the long press is reported as not consumed.
        return false;
    }
}
