/*
 * On a successful notice update it flags both the notice list and the notice detail screens for
 * refresh, then finishes the editing activity.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class ReleaseNoticeUpdateCallback extends HttpRequestCallback {
    final ReleaseOrUpdateNoticeActivity activity;

    ReleaseNoticeUpdateCallback(ReleaseOrUpdateNoticeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        EnterpriseNoticeListActivity.needRefresh = true;
        EnterpriseNoticeDetailActivity.needRefresh = true;
        activity.finish();
    }
}
