/*
 * Receives the application list for the application-list screen, stores it on the activity, and
 * shows either the list or the empty state.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoApplicationList;
import com.talnetro.hrs100.dto.DtoResult;

class ApplicationListCallback extends HttpRequestCallback<DtoApplicationList> {
    final EnterpriseApplicationListActivity activity;

    ApplicationListCallback(EnterpriseApplicationListActivity enterpriseApplicationListActivity, Context context) {
        super(context);
        activity = enterpriseApplicationListActivity;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        activity.dtoApplicationList = (DtoApplicationList) dtoResult.dataObject;
        // A null payload or a totalCount of zero or less counts as failure. An empty success then
        // runs the same path as a failed request, including the base failure handling.
        if (activity.dtoApplicationList != null && activity.dtoApplicationList.totalCount > 0) {
            activity.showApplications();
        } else {
            onFailureResult(dtoResult);
        }
    }

    @Override
    public void onFailureResult(DtoResult dtoResult) {
        super.onFailureResult(dtoResult);
        activity.showEmpty();
    }
}
