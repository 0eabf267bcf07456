package com.talnetro.hrs100.ui.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantsState.SystemMessageType;
import com.talnetro.hrs100.dto.DtoMessageDetail;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.custom_menu.EntityParams;
import com.talnetro.hrs100.network.MessageNetwork;

/**
 * Fills the system message detail screen and marks the message read on the server when it was
 * unread.
 */
class SystemMessageDetailResultCallback extends HttpRequestCallback<DtoMessageDetail> {
    final SystemMessageDetailsActivity activity;
    SystemMessageDetailResultCallback(SystemMessageDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoMessageDetail dto = (DtoMessageDetail) result.dataObject;
        // A null payload leaves the screen as it was. Once dto is non-null, dto.item is used
        // without a null check.
        if (dto != null) {
            activity.message = dto.item;
            // Two title fields exist. msgTitle wins when non-empty, otherwise msgtitle is shown.
            activity.titleText.setText(TextUtils.isEmpty(activity.message.msgTitle) ? activity.message.msgtitle
                    : activity.message.msgTitle);
            activity.timeText.setText(activity.message.createdDate);
            activity.messageText.setText(activity.message.msgContent);
            if (!activity.message.isRead) {
                // Only unread messages send the read call, and its callback lowers the cached
                // unread counts.
                MessageNetwork.getTimestamp().readSystemMessage( activity.message.id, new MessageCountUpdateCallback(this, context));
            }

            // These types always get a visible "立即查看" button, and their params are never examined.
            if (activity.message.msgType == SystemMessageType.线下汇款成功.id
                    || activity.message.msgType == SystemMessageType.在线充值成功.id
                    || activity.message.msgType == SystemMessageType.社保代理订单扣费.id
                    || activity.message.msgType == SystemMessageType.公积金代理订单扣费.id
                    || activity.message.msgType == SystemMessageType.个税代理订单扣费.id
                    || activity.message.msgType == SystemMessageType.通用订单消息.id
                    || activity.message.msgType == SystemMessageType.红包列表.id) {
                activity.lookAtButton.setText("立即查看");
                activity.lookAtButton.setVisibility(View.VISIBLE);
            } else if (activity.message.msgType == SystemMessageType.功能推广.id) {
                // promotion messages are only viewable when their params carry a url
                boolean canJump = false;
                if (!TextUtils.isEmpty(activity.message.params)) {
                    // params is parsed only for promotion messages and kept on the activity. For
                    // other types activity.params is left as it was.
                    activity.params = activity.gson.fromJson(activity.message.params,
                            EntityParams.class);
                    if (activity.params != null
                            && !TextUtils.isEmpty(activity.params.url)) {
                        canJump = true;
                    }
                }
                if (canJump) {
                    activity.lookAtButton.setText("立即查看");
                    activity.lookAtButton.setVisibility(View.VISIBLE);
                } else {
                    // The text is cleared as well as the button hidden, in both hidden branches.
                    activity.lookAtButton.setText("");
                    activity.lookAtButton.setVisibility(View.GONE);
                }
            } else {
                activity.lookAtButton.setText("");
                activity.lookAtButton.setVisibility(View.GONE);
            }
        }
    }

}
