/*
 * Handles the payment-detail response for TrusteeshipPaymentDetailActivity. When the response has
 * at least one detail row, it shows the activity's particulars list, stores the rows on the
 * activity, adds a total row for BZ0008 records and binds everything through a new adapter. A null
 * response or an empty item list leaves the list's visibility and adapter untouched.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.TrusteeshipPaymentDetailAdapter;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoTrusteeshipPaymentDetail;
import com.talnetro.hrs100.entity.EntityTrusteeshipPaymentDetail;
import com.talnetro.hrs100.callback.HttpRequestCallback;

/**
 * 代办缴纳页面--缴费详情
 */

class PaymentDetailCallback extends HttpRequestCallback<DtoTrusteeshipPaymentDetail> {

    final TrusteeshipPaymentDetailActivity activity;

    PaymentDetailCallback(TrusteeshipPaymentDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoTrusteeshipPaymentDetail detail = (DtoTrusteeshipPaymentDetail) result.dataObject;
        if (detail != null && !ListUtils.isEmpty(detail.itemList)) {
            activity.particularsList.setVisibility(View.VISIBLE);
            // The activity's detailList becomes the same list object as the response's itemList,
            // so the total row added below also ends up in the response data.
            activity.detailList = detail.itemList;

            //加入合计item
            if (TextUtils.equals(activity.paymentRecord.bizType, ConstantsState.EnterpriseBusinessRecordType.BZ0008.name())) {
                EntityTrusteeshipPaymentDetail sumCell = new EntityTrusteeshipPaymentDetail();
                sumCell.insuranceName = "合计";
                sumCell.calculationType = 10;
                sumCell.personalPayment = activity.sumPersonalPayment();
                sumCell.enterprisePayment = activity.sumEnterprisePayment();
                // The total row is appended last, so it renders below every detail row, and only
                // BZ0008 records get one.
                activity.detailList.add(sumCell);
            }

            TrusteeshipPaymentDetailAdapter adapter = new TrusteeshipPaymentDetailAdapter(activity.particularsList, activity.detailList, R.layout.list_item_enterprise_agency_order_details);
            adapter.setHeaderTitle(activity.paymentRecord.bizType);
            activity.particularsList.setAdapter(adapter);
        }
    }
}
