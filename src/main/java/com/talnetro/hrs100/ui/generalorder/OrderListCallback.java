/*
 * Fills the introduce activity's order list and, on the first page, chooses which tab to show. A
 * missing or empty item list is treated as a failure: the base error handling runs, followed by
 * the activity's onLoadFailed.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Context;
import android.text.TextUtils;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneralOrderList;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityGeneralOrderList;

class OrderListCallback extends HttpRequestCallback<DtoGeneralOrderList> {

    final GeneralServiceIntroduceActivity activity;

    OrderListCallback(GeneralServiceIntroduceActivity activity, Context context) {
        super(context);

        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        activity.orderList = (DtoGeneralOrderList) result.dataObject;
        if (activity.orderList != null && !ListUtils.isEmpty(activity.orderList.itemList)) {
            // onDataLoaded runs for every non-empty page, before any tab choice.
            activity.onDataLoaded();
            if (activity.pageIndex == 1) {
                //第一次加载 根据返回的第一条的status判断显示哪个tab页面
                EntityGeneralOrderList entity = activity.orderList.itemList.get(0);
                // Example: tabIndex 1 with first status "2" or "3" shows the service tab. tabIndex
                // 1 with status "1", or any other tabIndex, shows the my-order tab.
                if (activity.tabIndex == 1 && (TextUtils.equals(entity.status, "2") || TextUtils.equals(entity.status, "3"))) {
                    activity.showServiceTab();
                } else {
                    activity.showMyOrderTab();
                }
            }

        } else {
            onFailureResult(result);
        }
    }

    @Override
    public void onFailureResult(DtoResult result) {
        super.onFailureResult(result);

        activity.onLoadFailed();
    }
}
