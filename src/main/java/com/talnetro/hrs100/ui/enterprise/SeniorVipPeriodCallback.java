/*
 * Loads the VIP service periods into the activity and either shows them or shows a load error.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoVipServicePeriodList;

class SeniorVipPeriodCallback extends HttpRequestCallback<DtoVipServicePeriodList> {
    final SeniorVipEnterpriseActivity activity;

    SeniorVipPeriodCallback(SeniorVipEnterpriseActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult t) {
        activity.servicePeriodList = (DtoVipServicePeriodList) t.dataObject;
        // A null list or a totalCount of zero is sent through onFailureResult, so empty data gets
        // the same base failure handling and error view as a failed request.
        if (activity.servicePeriodList != null && activity.servicePeriodList.totalCount > 0) {
            activity.showPeriods();
        } else {
            onFailureResult(t);
        }
    }

    @Override
    public void onFailureResult(DtoResult t) {
        super.onFailureResult(t);
        activity.showLoadError();
    }
}
