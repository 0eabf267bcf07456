/*
 * Handles a page of historical payment records for the payment-plan activity. The payload is
 * stored in recordList; usable data is shown under a year-month fee label, and anything else goes
 * to the failure path, which refreshes the list.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Context;
import android.text.TextUtils;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.dto.DtoHistoryPaymentRecordList;
import com.talnetro.hrs100.dto.DtoResult;

class PaymentRecordHistoryCallback extends HttpRequestCallback<DtoHistoryPaymentRecordList> {

    final TrusteeshipPaymentPlanActivity activity;

    PaymentRecordHistoryCallback(TrusteeshipPaymentPlanActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        activity.recordList = (DtoHistoryPaymentRecordList) result.dataObject;
        // A null payload or an empty first page is routed to onFailureResult, while an empty later
        // page still counts as success.
        if (activity.recordList == null || (activity.page == 1 && ListUtils.isEmpty(activity.recordList.itemList))) {
            onFailureResult(result);
        } else {
            // startDate is split on '-' and must have at least two parts; an input of the form
            // Y-M-D yields the tag Y年M月.
            String[] time = activity.startDate.split("-");
            String tag = time[0] + "年" + time[1] + "月";
            // BZ0008 and BZ0009 each append their own fee suffix, and any other businessTypeFlag
            // leaves the tag as just the year and month.
            if (TextUtils.equals(activity.businessTypeFlag, ConstantsState.EnterpriseBusinessRecordType.BZ0008.name())) {
                tag = tag + "社保缴费金额";
            } else if (TextUtils.equals(activity.businessTypeFlag, ConstantsState.EnterpriseBusinessRecordType.BZ0009.name())) {
                tag = tag + "公积金缴费金额";
            }
            activity.feeDesTagText.setText(tag);
            activity.showResult();
        }
    }

    /**
     * Base failure handling runs first, then refreshList, both for server failures and for the
     * empty cases above.
     */
    @Override
    public void onFailureResult(DtoResult result) {
        super.onFailureResult(result);
        activity.refreshList();
    }
}
