/*
 * Handles the response of the base-range query sent by SICalcSplashActivity.queryBaseNumber and
 * writes straight into that activity's package-private fields. On success it stores the ranges,
 * shows them as hints in the three base fields and adjusts the views for the current calculator
 * type. A missing data object goes down the failure path, which shows the no-data layout and hides
 * the calculate button.
 */
package com.talnetro.hrs100.ui.tools.sicalculate;

import android.content.Context;
import android.view.View;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoQueryBaseNumber;
import com.talnetro.hrs100.dto.DtoResult;

class BaseNumberCallback extends HttpRequestCallback<DtoQueryBaseNumber> {
    final SICalcSplashActivity activity;

    BaseNumberCallback(SICalcSplashActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        // The stored value is read later by the minimum checkboxes, the text watchers and the
        // range checks in submitCalculate.
        activity.baseNumber = (DtoQueryBaseNumber) result.dataObject;
        if (activity.baseNumber != null) {
            activity.insuranceBaseEdit.setHint(activity.baseNumber.si_MinSecurityNumber + "元 ~ "
                    + activity.baseNumber.si_MaxSecurityNumber + "元");
            activity.fundBaseEdit.setHint(activity.baseNumber.af_MinSecurityNumber + "元 ~ "
                    + activity.baseNumber.af_MaxSecurityNumber + "元");
            activity.personTaxBaseEdit.setHint("个税起征点：" + activity.baseNumber.it_BaseSecurityNumber + "元");

            switch (activity.calcType) {
                case 1:
                    activity.updateInsuranceViews(activity.baseNumber.si_MinSecurityNumber);
                    break;
                case 2:
                    activity.updateFundViews(activity.baseNumber.af_MinSecurityNumber);
                    break;
                case 3:
                    // The hint above was already built from the zero, so only later reads, such as
                    // the lower-bound check in submitCalculate, see the replacement value.
                    if (activity.baseNumber.it_BaseSecurityNumber == 0) {
                        activity.baseNumber.it_BaseSecurityNumber = 3550;   // 用默认值
                    }
                    break;
            }
        } else {
            onFailureResult(result);
        }
    }

    @Override
    public void onFailureResult(DtoResult result) {
        super.onFailureResult(result);
        activity.noDataLayout.setVisibility(View.VISIBLE);
        activity.calculateButton.setVisibility(View.GONE);
    }
}
