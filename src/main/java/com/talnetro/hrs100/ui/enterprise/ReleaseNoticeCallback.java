/*
 * On a successful notice release it marks the notice list screen for refresh and finishes the
 * editing activity; failures go to the inherited HttpRequestCallback handling.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class ReleaseNoticeCallback extends HttpRequestCallback {
    final ReleaseOrUpdateNoticeActivity activity;

    ReleaseNoticeCallback(ReleaseOrUpdateNoticeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        EnterpriseNoticeListActivity.needRefresh = true;
        activity.finish();
    }
}
