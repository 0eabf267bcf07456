/*
 * Fills the refund-detail screen from the server reply. The summary item is shown through
 * showRefundDetail. A non-empty itemList makes the item list visible and binds it to a new
 * RefundDetailAdapter that uses the refund-item row layout.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;
import android.view.View;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.RefundDetailAdapter;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoOrderRefundDetail;
import com.talnetro.hrs100.dto.DtoResult;

class RefundDetailCallback extends HttpRequestCallback<DtoOrderRefundDetail> {
    final ReFundDetailActivity activity;

    RefundDetailCallback(ReFundDetailActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoOrderRefundDetail dto = (DtoOrderRefundDetail) result.dataObject;
        // Each part is handled on its own. A null payload changes nothing, and without an itemList
        // the list keeps its current visibility and adapter.
        if (dto != null) {
            if (dto.item != null) {
                activity.showRefundDetail(dto);
            }
            if (!ListUtils.isEmpty(dto.itemList)) {
                activity.listRefundItems.setVisibility(View.VISIBLE);
                activity.listRefundItems.setAdapter(new RefundDetailAdapter(activity.listRefundItems, dto.itemList, R.layout.list_item_refund_item_details));
            }
        }
    }
}
