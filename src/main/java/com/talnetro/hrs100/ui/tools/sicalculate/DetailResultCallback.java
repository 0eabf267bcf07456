/*
 * Fills SICalcDetailActivity once the pay-line calculation request succeeds. It stores the result,
 * starts a new send-to message and refreshes the summary. It then builds the order list from the
 * three stored bases and binds it to the list view under a header row; the list is hidden when no
 * orders come back.
 */
package com.talnetro.hrs100.ui.tools.sicalculate;

import android.content.Context;
import android.view.View;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoCalcPayLine;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityInsuranceSendToMessage;

import java.util.ArrayList;

class DetailResultCallback extends HttpRequestCallback<DtoCalcPayLine> {
    final SICalcDetailActivity detailActivity;

    DetailResultCallback(SICalcDetailActivity activity, Context context) {
        super(context);
        detailActivity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        detailActivity.calcPayLine = (DtoCalcPayLine) result.dataObject;

        detailActivity.insuranceSendMessage = new EntityInsuranceSendToMessage();
        detailActivity.refreshSummary();
        ArrayList orders = detailActivity.buildOrderList(detailActivity.insuranceBase,
                detailActivity.fundBase, detailActivity.personTaxBase);
        SICalcDetailActivity.OrderDetailAdapter adapter = detailActivity.new OrderDetailAdapter(detailActivity.orderListView,
                orders, R.layout.list_item_agency_order_details);
        View headerView = View.inflate(context, R.layout.list_item_calculate_order_details_header, null);
        // The header is added before setAdapter because older ListView versions throw an
        // IllegalStateException when a header is added after an adapter is set.
        detailActivity.orderListView.addHeaderView(headerView);
        detailActivity.orderListView.setAdapter(adapter);

        if (ListUtils.isEmpty(orders)) {
            detailActivity.orderListView.setVisibility(View.GONE);
        } else {
            detailActivity.orderListView.setVisibility(View.VISIBLE);
        }
    }
}
