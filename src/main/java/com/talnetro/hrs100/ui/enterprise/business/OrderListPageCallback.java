/*
 * Handles one page of the agency order list for the list index it was created with. An empty item
 * list is treated as a failure: the inherited failure handler runs and onOrderListLoadFailed
 * receives the index. A non-empty page goes to onOrderListLoaded, and then the last city id is
 * requested from the server for that index.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoAgencyOrderList;
import com.talnetro.hrs100.dto.DtoResult;

class OrderListPageCallback extends HttpRequestCallback<DtoAgencyOrderList> {

    final UIEntityEnterpriseAgencyOrderList list;
    /**
     * Tells the list which of its lists this page belongs to. It is passed back on both success
     * and failure.
     */
    final int index;

    OrderListPageCallback(UIEntityEnterpriseAgencyOrderList list, Context context, int index) {
        super(context);
        this.list = list;
        this.index = index;
    }

    @Override public void onSuccessResult(DtoResult result) {
        DtoAgencyOrderList dto = (DtoAgencyOrderList) result.dataObject;
        if (ListUtils.isEmpty(dto.itemList)) {
            onFailureResult(result);
        } else {
            list.onOrderListLoaded(dto, index);
            list.loadLastCityIdByServer(index);
        }
    }

    @Override public void onFailureResult(DtoResult result) {
        super.onFailureResult(result);
        list.onOrderListLoadFailed(index);
    }
}
