/*
 * Stores the message-list response on ActivityMessageFragment and calls successLoadData when
 * totalCount is positive. A null payload or a zero count goes through onFailureResult, which calls
 * failureLoadData after the base handling.
 */
package com.talnetro.hrs100.ui.activity;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoMessage;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 类描述：消息列表回调
 */

class MessageListCallback extends HttpRequestCallback<DtoMessage> {

    final ActivityMessageFragment fragment;

    MessageListCallback(ActivityMessageFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        // The DTO is stored before the check, so on the failure path the fragment's dtoMessage may
        // be null or empty.
        fragment.dtoMessage = (DtoMessage) result.dataObject;
        if (fragment.dtoMessage != null && fragment.dtoMessage.totalCount > 0) {
            fragment.successLoadData();
        } else
            onFailureResult(result);
    }

    @Override
    public void onFailureResult(DtoResult result) {
        super.onFailureResult(result);
        fragment.failureLoadData();
    }
}
