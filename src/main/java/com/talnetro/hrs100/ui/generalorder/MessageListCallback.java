/*
 * Stores the order message list on the controller and hands it to onMessagesLoaded. The
 * showLoading flag separates a user-driven load, which shows the loading dialog and reports
 * failures, from the silent timer-driven reload. Page 1 also resets sentCount from the server's
 * totalCount.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Context;

import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneralOrderMessageList;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 消息列表请求回调, 无论成功或失败都会重新开始倒计时, 倒计时结束后自动再次请求。
 */
class MessageListCallback extends HttpRequestCallback<DtoGeneralOrderMessageList> {
    final GeneralOrderDetailController panel;
    final boolean showLoading;
    final int pageType;

    MessageListCallback(GeneralOrderDetailController panel, Context context, boolean showLoading, int pageType) {
        super(context);

        this.panel = panel;
        this.showLoading = showLoading;
        this.pageType = pageType;
    }

    @Override
    public void onStarted() {
        // 避免重试请求时显示loading弹框
        if (showLoading) super.onStarted();
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        panel.messageResult = (DtoGeneralOrderMessageList) result.dataObject;

        // A null data object goes to onFailureResult, so it is handled exactly like a failed
        // request, including the countdown restart.
        if (panel.messageResult == null) {
            onFailureResult(result);
        } else {
            if (pageType == 1) {
                panel.sentCount = NumberUtils.formatStringToInt(panel.messageResult.totalCount);
                // ResendCountdownTimer passes showLoading false with page 1. A silent reload
                // therefore updates sentCount but keeps the existing messages list.
                if (showLoading) panel.messages.clear(); //刷新数据时清空集合
            }

            panel.onMessagesLoaded(showLoading);
            panel.restartCountdown();
        }
    }

    @Override
    public void onFailureResult(DtoResult result) {
        // Silent reloads skip the base error handling and onLoadFailed, so a failed background
        // poll shows nothing to the user.
        if (showLoading) {
            super.onFailureResult(result);
            panel.onLoadFailed();
        }
        panel.restartCountdown();
    }
}
