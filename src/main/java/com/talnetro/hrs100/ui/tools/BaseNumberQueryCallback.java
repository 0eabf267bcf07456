/*
 * Receives the base-number query result for SalaryCalcActivity, stores it on the activity and
 * switches between the calculate button and the no-data layout. A result is used only when it is
 * non-null and both the social security and fund maximums are non-zero. Anything else goes down
 * the failure path.
 */
package com.talnetro.hrs100.ui.tools;

import android.content.Context;
import android.view.View;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoQueryBaseNumber;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 查询基数信息
 */
class BaseNumberQueryCallback extends HttpRequestCallback<DtoQueryBaseNumber> {
    final SalaryCalcActivity activity;

    BaseNumberQueryCallback(SalaryCalcActivity salaryCalcActivity, Context context) {
        super(context);
        activity = salaryCalcActivity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        activity.baseNumber = (DtoQueryBaseNumber) result.dataObject;
        // A zero maximum counts as missing data: an af_MaxSecurityNumber of 0 routes to
        // onFailureResult even when the request itself succeeded.
        if (activity.baseNumber != null && activity.baseNumber.si_MaxSecurityNumber != 0 && activity.baseNumber.af_MaxSecurityNumber != 0) {
            // 隐藏数据缺失布局
            activity.noDataLayout.setVisibility(View.GONE);
            // 显示计算按钮
            activity.calculateButton.setVisibility(View.VISIBLE);
            // 重新计算基数
            activity.recalculateBase();
        } else {
            // The stored baseNumber stays assigned here, so the checkbox listeners, which test
            // only for null, can still read it.
            onFailureResult(result);
        }
    }

    @Override
    public void onFailureResult(DtoResult result) {
        // The base class handles the failure first. The layout swap then applies both to failed
        // requests and to success data that was rejected above.
        super.onFailureResult(result);
        // 显示数据缺失布局
        activity.noDataLayout.setVisibility(View.VISIBLE);
        // 隐藏计算按钮
        activity.calculateButton.setVisibility(View.GONE);
    }
}
