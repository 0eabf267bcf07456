/*
 * Passes the list response to EnterpriseMessageActivity, treating an empty result as a failure.
 */
package com.talnetro.hrs100.ui.enterprise.message;

import com.talnetro.hrs100.dto.DtoMessage;

/**
 * 消息列表请求结果处理类
 */
class MessageListCallback extends com.talnetro.hrs100.callback.HttpRequestCallback<DtoMessage> {

    final EnterpriseMessageActivity activity;

    MessageListCallback(EnterpriseMessageActivity activity, android.content.Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(com.talnetro.hrs100.dto.DtoResult result) {
        // Stored before showMessages because that method reads the page and the total count from
        // the activity's dto.
        activity.dto = (DtoMessage) result.dataObject;
        // A null body or a totalCount of 0 goes to the failure path, so showEmpty handles it.
        if (activity.dto != null && activity.dto.totalCount > 0) {
            activity.showMessages();
        } else {
            onFailureResult(result);
        }
    }

    @Override
    public void onFailureResult(com.talnetro.hrs100.dto.DtoResult result) {
        // Base failure handling runs first, then showEmpty steps currentPage back or shows the
        // empty layout.
        super.onFailureResult(result);
        activity.showEmpty();
    }
}
