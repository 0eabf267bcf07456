/*
 * Reload path for order details. It copies the DTO, its item and its item list onto the details
 * object and redraws the UI. It then chains the scheme, city details and URL loads. The refund
 * view is hidden, and payment items for businessTypeFlag are loaded only when the order has a
 * refund.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;
import android.view.View;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoAgencyNewOrderDetails;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 订单详情查询回调
 */
class OrderDetailsReloadCallback extends HttpRequestCallback<DtoAgencyNewOrderDetails> {

    final UIEntityEnterpriseAgencyOrderDetails details;

    OrderDetailsReloadCallback(UIEntityEnterpriseAgencyOrderDetails details, Context context) {
        super(context);
        this.details = details;
    }

    @Override public void onSuccessResult(DtoResult result) {
        details.dtoAgencyOrderDetails = (DtoAgencyNewOrderDetails) result.dataObject;
        details.entityAgencyOrder = details.dtoAgencyOrderDetails.item;
        details.orderDetailsItemList = details.dtoAgencyOrderDetails.itemList;
        details.updateUI();
        details.loadPaymentScheme();
        details.loadOrderDetailsById(details.entityAgencyOrder.toCityId);
        details.loadUrl();
        // Hiding happens on every reply; only the refund branch below can lead to the view being
        // shown again.
        details.activity.refundView.setVisibility(View.GONE);
        if(details.entityAgencyOrder.isExsitOrderRefund){
            details.loadOrderPaymentItems(details.businessTypeFlag);
        }
    }
}
