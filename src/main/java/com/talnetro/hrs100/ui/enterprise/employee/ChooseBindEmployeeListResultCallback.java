/*
 * Handles the response listing employees that can be bound: a non-empty list shows the toggle and
 * the list view and replaces insuredItems with the new rows, while a null payload or an empty list
 * is routed through onFailureResult, which hides both views.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;
import android.view.View;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoInsured;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 查询（甄选中实名认证的）员工列表回调处理
 */
class ChooseBindEmployeeListResultCallback extends HttpRequestCallback<DtoInsured> {
    final ChooseBindEmployeeActivity activity;

    ChooseBindEmployeeListResultCallback(ChooseBindEmployeeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoInsured dtoInsured = (DtoInsured) result.dataObject;
        // A success with no rows is treated exactly like a failed request, so the base failure
        // handling also runs for it.
        if (null != dtoInsured && !ListUtils.isEmpty(dtoInsured.itemList)) {
            // 有可用选择员工
            activity.chooseInsuredToggle.setVisibility(View.VISIBLE);
            activity.insuredListView.setVisibility(View.VISIBLE);

            // 处理显示已有（甄选中实名认证的）员工数据
            activity.insuredItems.clear();
            activity.insuredItems.addAll(dtoInsured.itemList);
            activity.insuredAdapter.refresh(activity.insuredItems);
        } else {
            // 不可用选择员工
            onFailureResult(result);
        }
    }

    @Override
    public void onFailureResult(DtoResult result) {
        super.onFailureResult(result);

        // 不可用选择员工
        activity.chooseInsuredToggle.setVisibility(View.GONE);
        activity.insuredListView.setVisibility(View.GONE);
    }
}
