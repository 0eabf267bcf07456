package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 取消成功后提示并刷新
 */
class CancelAfOrderCallback extends HttpRequestCallback {
    /**
     * Shows a toast after a successful cancel, then refreshes and closes the details screen.
     * Failures go to the base class.
     */
    final UIEntityEnterpriseAgencyOrderDetails details;

    CancelAfOrderCallback(UIEntityEnterpriseAgencyOrderDetails details, Context context) {
        super(context);
        this.details = details;
    }

    @Override
    public void onSuccessResult(final DtoResult result) {
        details.activity.showShortToast("已取消");
        // The toast goes first so it is shown before the screen finishes.
        details.refreshAndFinish();
    }
}
