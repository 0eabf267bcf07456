/*
 * Fills the detail activity from the response and decides whether its look button shows. It stores
 * the message on the activity and sets the title, time and body text. An unread message triggers a
 * mark-read request whose MarkReadCallback updates the cached counts. Six message types always
 * show the button. 功能推广 shows it only when its JSON params parse to a non-empty url, and every
 * other type hides it.
 */
package com.talnetro.hrs100.ui.enterprise.message;

import com.talnetro.hrs100.dto.DtoMessageDetail;
import com.talnetro.hrs100.entity.custom_menu.EntityParams;

/**
 * 获取消息详情接口回调
 */
class MessageDetailCallback extends com.talnetro.hrs100.callback.HttpRequestCallback<DtoMessageDetail> {

    final EnterpriseMessageDetailActivity activity;

    MessageDetailCallback(EnterpriseMessageDetailActivity activity, android.content.Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(com.talnetro.hrs100.dto.DtoResult result) {
        // With no data object, nothing on the screen changes and message stays null, so the button
        // does nothing.
        DtoMessageDetail dto = (DtoMessageDetail) result.dataObject;
        if (dto != null) {
            activity.message = dto.item;
            // The title falls back to the msgtitle field when msgTitle is empty.
            activity.titleView.setText(android.text.TextUtils.isEmpty(activity.message.msgTitle) ? activity.message.msgtitle : activity.message.msgTitle);
            activity.timeView.setText(com.talnetro.hrs100.dialog.ServiceDateUtils.getMonthDayHourMinute(activity.message.createdDate));
            activity.detailView.setText(activity.message.msgContent);

            // Only unread messages trigger the request, so reopening a read message sends nothing.
            if (!activity.message.isRead) {
                // 标为已读
                com.talnetro.hrs100.network.EnterpriseNetwork.getInstance().readSystemMessage(activity.message.id, new MarkReadCallback(this, context));
            }

            // These six ids match the branches in onClick that need no extra data, so their button
            // can always be shown.
            if (activity.message.msgType == com.talnetro.hrs100.constants.ConstantsState.SystemMessageType.线下汇款成功.id ||
                    activity.message.msgType == com.talnetro.hrs100.constants.ConstantsState.SystemMessageType.在线充值成功.id ||
                    activity.message.msgType == com.talnetro.hrs100.constants.ConstantsState.SystemMessageType.社保代理订单扣费.id ||
                    activity.message.msgType == com.talnetro.hrs100.constants.ConstantsState.SystemMessageType.公积金代理订单扣费.id ||
                    activity.message.msgType == com.talnetro.hrs100.constants.ConstantsState.SystemMessageType.通用订单消息.id ||
                    activity.message.msgType == com.talnetro.hrs100.constants.ConstantsState.SystemMessageType.红包列表.id) {
                // 容许的消息
                activity.lookButton.setText("立即查看");
                activity.lookButton.setVisibility(android.view.View.VISIBLE);
            } else if (activity.message.msgType == com.talnetro.hrs100.constants.ConstantsState.SystemMessageType.功能推广.id) {
                // 参数有效时才显示查看按钮
                boolean canLook = false;
                // params holds a JSON string; the parsed result is kept on the activity so onClick
                // can reuse its url without parsing again. An empty string leaves canLook false
                // and hides the button.
                if (!android.text.TextUtils.isEmpty(activity.message.params)) {
                    activity.params = activity.gson.fromJson(activity.message.params, EntityParams.class);
                    if (activity.params != null && !android.text.TextUtils.isEmpty(activity.params.url)) {
                        canLook = true;
                    }
                }
                if (canLook) {
                    activity.lookButton.setText("立即查看");
                    activity.lookButton.setVisibility(android.view.View.VISIBLE);
                } else {
                    // The text is cleared as well as hidden, so no earlier label remains.
                    activity.lookButton.setText("");
                    activity.lookButton.setVisibility(android.view.View.GONE);
                }
            } else {
                // Any type not handled above hides the button, matching onClick, which does
                // nothing for those types.
                activity.lookButton.setText("");
                activity.lookButton.setVisibility(android.view.View.GONE);
            }
        }
    }

}
