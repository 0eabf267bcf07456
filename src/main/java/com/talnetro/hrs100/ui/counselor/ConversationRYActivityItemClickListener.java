/*
 * Tap handler for ConversationRYActivity's history list that opens an image full size or plays a
 * voice message for the tapped row. It first resets any voice icon saved by an earlier tap, then
 * looks up the row's EntityHistoryMessage. It branches on whether that entry holds a live RongIM
 * message (isRYMessage) or stored history. Live messages are handled by their content class,
 * stored ones by parsing their JSON content and checking objectName. It writes the activity fields
 * messageRY, entityMessageContent, objectName, imageReceive and imageSend, and the long-press
 * listener also writes the first three.
 */
package com.talnetro.hrs100.ui.counselor;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.entity.EntityHistoryMessage;
import com.talnetro.hrs100.entity.EntityMessageContent;

import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.VoiceMessage;

class ConversationRYActivityItemClickListener implements AdapterView.OnItemClickListener {
    final ConversationRYActivity activity;

    ConversationRYActivityItemClickListener(
            final ConversationRYActivity conversationRYActivity) {
        this.activity = conversationRYActivity;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int i,
            final long id) {
        // Resets the receive voice icon saved by an earlier tap to the consult_icon_voice_grey_3
        // drawable and clears the reference, so only the latest tapped row keeps its icon.
        if (this.activity.imageReceive != null) {
            this.activity.imageReceive.setBackgroundResource(R.drawable.consult_icon_voice_grey_3);
            this.activity.imageReceive = null;
        }
        // Same reset for a sent voice row, using the white consult_icon_voice_white_3 drawable.
        if (this.activity.imageSend != null) {
            this.activity.imageSend.setBackgroundResource(R.drawable.consult_icon_voice_white_3);
            this.activity.imageSend = null;
        }
        // size is pre-incremented below to messageList.size() + 1, the footer position. With 5
        // messages, row 0 is the header, rows 1 to 5 map to indices 0 to 4, and row 6 is the
        // footer.
        int size = this.activity.uiEntityConversation.messageList.size();
        // skip the list header and footer
        if (i != 0 && i != ++size) {
            final EntityHistoryMessage entityHistoryMessage = this.activity.uiEntityConversation.messageList.get(
                    i - 1);
            if (entityHistoryMessage.isRYMessage) {
                // The live content is kept in the activity's messageRY field before its class is
                // tested.
                this.activity.messageRY = entityHistoryMessage.message.getContent();
                if (this.activity.messageRY instanceof ImageMessage) {
                    Uri path;
                    // The image source falls back from the local URI to the remote URI and then to
                    // the thumbnail URI. It shows a toast and stops only when all three are null.
                    if ((path = ((ImageMessage) this.activity.messageRY)
                            .getLocalUri()) == null) {
                        path = ((ImageMessage) this.activity.messageRY).getRemoteUri();
                        if (path == null && (path = ((ImageMessage) this.activity.messageRY)
                                .getThumUri()) == null) {
                            DialogUtils2
                                    .showShortToast(this.activity.conversationActivity, "\u8be5\u56fe\u7247\u6682\u4e0d\u652f\u6301\u67e5\u770b\u5927\u56fe");
                            return;
                        }
                    }
                    this.activity.uiEntityConversation
                            .showBigPicture(this.activity.conversationActivity, path.toString());
                } else if (this.activity.messageRY instanceof VoiceMessage) {
                    // The voice URI string must be non-empty; an empty string shows a toast and
                    // plays nothing.
                    final String string = ((VoiceMessage) this.activity.messageRY)
                            .getUri().toString();
                    if (TextUtils.isEmpty(string)) {
                        DialogUtils2.showShortToast(this.activity.conversationActivity, "\u8bed\u97f3\u635f\u6bc1,\u4e0d\u80fd\u64ad\u653e");
                        return;
                    }
                    // Received voice rows carry a VoiceReceiveHolder tag and are played with the
                    // int argument 0. Sent rows carry a VoiceSendHolder and use 1, so the row's
                    // tag must match its direction or the cast fails.
                    if (entityHistoryMessage.message.getMessageDirection() ==
                            Message.MessageDirection.RECEIVE) {
                        final HistoryMessageAdapter.VoiceReceiveHolder imageReceive = (HistoryMessageAdapter.VoiceReceiveHolder) view
                                .getTag();
                        // contentImage is saved on the activity so the next tap can reset it.
                        this.activity.imageReceive = imageReceive.contentImage;
                        this.activity.uiEntityConversation.playVoice(string, this.activity.imageReceive, 0);
                    } else {
                        final HistoryMessageAdapter.VoiceSendHolder imageSend = (HistoryMessageAdapter.VoiceSendHolder) view.getTag();
                        this.activity.imageSend = imageSend.contentImage;
                        this.activity.uiEntityConversation.playVoice(string, this.activity.imageSend, 1);
                    }
                }
            } else {
                final String content = entityHistoryMessage.content;
                // Stored history keeps the message body as JSON text, parsed here with the
                // activity's Gson into EntityMessageContent.
                this.activity.entityMessageContent = this.activity.gson
                        .fromJson(content, EntityMessageContent.class);
                // objectName selects the action below; any name other than RC:ImgMsg and RC:VcMsg
                // does nothing after the parse.
                this.activity.objectName = entityHistoryMessage.objectName;
                if (this.activity.objectName.equals("RC:ImgMsg")) {
                    // A stored image needs a non-empty imageUri; unlike live images there is no
                    // fallback URI.
                    if (TextUtils.isEmpty(this.activity.entityMessageContent.imageUri)) {
                        DialogUtils2.showShortToast(this.activity.conversationActivity, "\u8be5\u56fe\u7247\u6682\u4e0d\u652f\u6301\u67e5\u770b\u5927\u56fe");
                        return;
                    }
                    this.activity.uiEntityConversation.showBigPicture(this.activity.conversationActivity,
                            this.activity.entityMessageContent.imageUri);
                } else if (this.activity.objectName.equals("RC:VcMsg")) {
                    // For stored voice, content is passed to saveBase64Voice, and the path it
                    // returns is what gets played. An empty content or an empty returned path
                    // shows a toast and stops.
                    if (TextUtils.isEmpty(this.activity.entityMessageContent.content)) {
                        DialogUtils2.showShortToast(this.activity.conversationActivity, "\u8bed\u97f3\u635f\u6bc1,\u4e0d\u80fd\u64ad\u653e");
                        return;
                    }
                    final String voicePath = this.activity.uiEntityConversation
                            .saveBase64Voice(this.activity.entityMessageContent.content);
                    if (TextUtils.isEmpty(voicePath)) {
                        DialogUtils2.showShortToast(this.activity.conversationActivity, "\u8bed\u97f3\u635f\u6bc1,\u4e0d\u80fd\u64ad\u653e");
                        return;
                    }
                    // SenderType "user" selects the send holder and the int argument 1; any other
                    // sender is treated as received, with argument 0.
                    if (entityHistoryMessage.SenderType.equals("user")) {
                        final HistoryMessageAdapter.VoiceSendHolder imageSend2 = (HistoryMessageAdapter.VoiceSendHolder) view.getTag();
                        this.activity.imageSend = imageSend2.contentImage;
                        this.activity.uiEntityConversation.playVoice(voicePath, this.activity.imageSend, 1);
                    } else {
                        final HistoryMessageAdapter.VoiceReceiveHolder imageReceive2 = (HistoryMessageAdapter.VoiceReceiveHolder) view
                                .getTag();
                        this.activity.imageReceive = imageReceive2.contentImage;
                        this.activity.uiEntityConversation.playVoice(voicePath, this.activity.imageReceive, 0);
                    }
                }
            }
        }
    }
}
