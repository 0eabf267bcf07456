/*
 * Long-press handler for the ConversationActivity message list that copies a message's content to
 * the clipboard and confirms with a toast. It turns the list position into an adapter index and
 * reads both the message and its view type from the activity's historyMessageAdapter. The view
 * type then picks which content class the message content is cast to.
 */
package com.talnetro.hrs100.ui.counselor;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.dialog.ClipboardUtils;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.entity.chat.ChatMessage;

class ConversationActivityItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ConversationActivity activity;

    ConversationActivityItemLongClickListener(
            final ConversationActivity conversationActivity) {
        this.activity = conversationActivity;
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> adapterView, final View view,
            final int position, final long id) {
        // List position minus one gives the adapter index; getMessage and getItemViewType must get
        // the same index so the view type describes this message.
        final ChatMessage chatMessage = this.activity.historyMessageAdapter.getMessage(position - 1);
        final int itemViewType = this.activity.historyMessageAdapter.getItemViewType(position - 1);
        // The null checks stop the handler when getMessage yields no message, or a message with no
        // msg.
        if (chatMessage != null && chatMessage.msg != null) {
            final com.github.webee.c.a.f content = chatMessage.msg.g;
            // only text items (sent/received, both kinds) are copied
            switch (itemViewType) {
                // View types 0 and 1 hold content of type e, and its field a is what gets copied.
                case 0:
                case 1: {
                    final com.github.webee.xchat.b.e textContent = (com.github.webee.xchat.b.e) content;
                    ClipboardUtils.copyText(this.activity.conversationActivity, textContent.a);
                    DialogUtils2.showShortToast(this.activity.conversationActivity,
                            "\u6d88\u606f\u5df2\u590d\u5236\u5230\u7c98\u8d34\u677f");
                    break;
                }
                // View types 6 and 7 hold content of type b_2; the cast must match the view type
                // or a ClassCastException is thrown.
                case 6:
                case 7: {
                    final com.github.webee.xchat.a.b_2 textContent = (com.github.webee.xchat.a.b_2) content;
                    ClipboardUtils.copyText(this.activity.conversationActivity, textContent.a);
                    DialogUtils2.showShortToast(this.activity.conversationActivity,
                            "\u6d88\u606f\u5df2\u590d\u5236\u5230\u7c98\u8d34\u677f");
                    break;
                }
                // Any other view type copies nothing and shows no toast.
                default:
                    break;
            }
        }
        // Returns false, so the long press is reported as not consumed.
        return false;
    }
}
