/*
 * Completes a notice deletion: on success it shows a toast, sets
 * EnterpriseNoticeListActivity.needRefresh and closes the notice detail screen.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 通知删除成功回调
 */
class NoticeDeleteCallback extends HttpRequestCallback {

    /**
     * Holds the delete click listener, not an activity; the detail activity is reached as
     * activity.activity.
     */
    final NoticeDeleteClickListener activity;

    NoticeDeleteCallback(NoticeDeleteClickListener activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult baseDto) {
        activity.activity.showShortToast("删除成功");
        EnterpriseNoticeListActivity.needRefresh = true;
        activity.activity.finish();
    }
}
