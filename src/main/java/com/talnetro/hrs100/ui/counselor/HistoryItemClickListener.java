/*
 * Handles taps on rows of the conversation history list. It first resets any voice icon left from
 * an earlier playback and clears the activity's reference to it. It then looks up the tapped
 * message and its view type from historyMessageAdapter and acts by type: 2 and 3 open the image
 * large, 4 and 5 play voice and remember the row's icon, and 8 and 9 either show a picture or open
 * the download screen. Other types, and rows without a message or msg, stop after the reset.
 */
package com.talnetro.hrs100.ui.counselor;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dxl.utils.utils.DateUtils;
import com.dxl.utils.utils.FileUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.entity.chat.ChatMessage;
import com.talnetro.hrs100.ui.generalorder.DownloadAndSeeDetailActivity;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final ConversationActivity activity;

    HistoryItemClickListener(ConversationActivity conversationActivity) {
        this.activity = conversationActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MLog.i("ConversationActivity", "onClick223 i = " + position);


        // Clearing both references keeps at most one voice icon marked as active; the icon stored
        // below is the one reset on the next tap.
        if (activity.imageReceive != null) {
            activity.imageReceive.setBackgroundResource(R.drawable.consult_icon_voice_grey_3);
            activity.imageReceive = null;
        }
        if (activity.imageSend != null) {
            activity.imageSend.setBackgroundResource(R.drawable.consult_icon_voice_white_3);
            activity.imageSend = null;
        }
        // The adapter is indexed one behind the list position, so position - 1 is used for both
        // the message and its view type.
        ChatMessage chatMessage = activity.historyMessageAdapter.getMessage(position - 1);
        int type = activity.historyMessageAdapter.getItemViewType(position - 1);
        if (chatMessage != null && chatMessage.msg != null) {
            // Each case below casts this wrapper to a class chosen by view type, so the adapter's
            // type must match the wrapper's class; a mismatch throws ClassCastException.
            com.github.webee.c.a.f _chatMessageWrapper = chatMessage.msg.g;

            switch (type) {
                //接收图片
                case 2:
                    //发送图片
                case 3:
                    com.github.webee.xchat.b.b_2 messageImgTrueUrl = (com.github.webee.xchat.b.b_2) _chatMessageWrapper;

                    activity.uiEntityConversation.showBigPic(activity.conversationActivity, messageImgTrueUrl.b);


                    break;


                case 4:
                    com.github.webee.xchat.b.g messageVoiceReceive = (com.github.webee.xchat.b.g) _chatMessageWrapper;

                    // When the wrapper's b field is empty, the tap ends with a toast before any
                    // icon is remembered or playback starts.
                    if (TextUtils.isEmpty(messageVoiceReceive.b)) {
                        DialogUtils2.showShortToast(activity.conversationActivity, "语音损毁,不能播放");
                        return;
                    }


                    // For type 4 the row tag must be a ReceiveVoiceHolder; its icon is kept in
                    // imageReceive so that the next tap can reset it.
                    CounselorChatAdapter.ReceiveVoiceHolder receiveVoiceHolder = (CounselorChatAdapter.ReceiveVoiceHolder) view.getTag();
                    activity.imageReceive = receiveVoiceHolder.imageContent;
                    activity.uiEntityConversation.playVoiceMessage(messageVoiceReceive, activity.imageReceive, 0);
                    break;


                case 5:
                    com.github.webee.xchat.b.g messageVoiceSend = (com.github.webee.xchat.b.g) _chatMessageWrapper;

                    if (TextUtils.isEmpty(messageVoiceSend.b)) {
                        DialogUtils2.showShortToast(activity.conversationActivity, "语音损毁,不能播放");
                        return;
                    }


                    // For type 5 the tag is a SendVoiceHolder, and its icon goes to imageSend.
                    CounselorChatAdapter.SendVoiceHolder sendVoiceHolder = (CounselorChatAdapter.SendVoiceHolder) view.getTag();
                    activity.imageSend = sendVoiceHolder.imageContent;

                    // When isVoiceDownloaded reports true, playVoiceFile plays b directly.
                    // Otherwise, and also when that check or playback throws, playVoiceMessage is
                    // used instead.
                    try {
                        //如果对象已经生成 直接播放
                        if (activity.uiEntityConversation.isVoiceDownloaded(chatMessage)) {
                            activity.uiEntityConversation.playVoiceFile(messageVoiceSend.b, activity.imageSend, 1);
                            return;
                        }


                        activity.uiEntityConversation.playVoiceMessage(messageVoiceSend, activity.imageSend, 1);

                    } catch (Exception e) {
                        MLog.e("ConversationActivity", "onItemClick" + e.toString());
                        activity.uiEntityConversation.playVoiceMessage(messageVoiceSend, activity.imageSend, 1);

                    }

                    break;

                case 8:
                case 9:
                    // Types 8 and 9 cast to the same file wrapper, and FileUtils.isPicture on its
                    // b field chooses between the large-picture view and
                    // DownloadAndSeeDetailActivity.
                    com.github.webee.xchat.b.a_2 messageFile = (com.github.webee.xchat.b.a_2) _chatMessageWrapper;


                    // 如果不为图片 则下载
                    if (FileUtils.isPicture(messageFile.b)) {
                        activity.uiEntityConversation.showBigPic(activity.conversationActivity, messageFile.b);
                    } else {
                        // The timestamp string is parsed with Long.valueOf, formatted with the
                        // ymdhms pattern, and then reduced to month, day, hour and minute. A
                        // non-numeric timestamp throws NumberFormatException.
                        DownloadAndSeeDetailActivity.startWithJoinUrlFlag(activity.conversationActivity, messageFile.b, messageFile.b, messageFile.a, String.valueOf(messageFile.c),  ServiceDateUtils.getMonthDayHourMinute(DateUtils.longToStrDate(DateUtils.ymdhms, Long.valueOf(chatMessage.getTimestamp()))), "", activity.tokenType, false);
                    }

                    break;


                default:

                    break;
            }
        }
    }
}
