/*
 * Handles a page of payment records. A reply with items is stored on the activity, the records are
 * shown, and the paid and due totals are set. A missing or empty list is treated as a failure,
 * which shows the activity's load-failure state.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneralOrderPaymentRecordList;
import com.talnetro.hrs100.dto.DtoResult;

class PaymentRecordCallback extends HttpRequestCallback<DtoGeneralOrderPaymentRecordList> {
    final PaymentRecordActivity activity;

    PaymentRecordCallback(PaymentRecordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult<DtoGeneralOrderPaymentRecordList> result) {
        // The reply is stored on the activity before the check, even when it turns out empty.
        activity.recordListDto = result.dataObject;
        if (activity.recordListDto != null && !ListUtils.isEmpty(activity.recordListDto.itemList)) {
            activity.showRecords();
            // The paid total is payPaidMoney minus refundPaidMoney: each is converted by
            // omit2DotAfterNumber before subtracting, and formatFloatNumber formats the result.
            // The due total is shown exactly as received.
            activity.totalHavePaidText.setText("￥" + NumberUtils.formatFloatNumber(
                    NumberUtils.omit2DotAfterNumber(activity.recordListDto.payPaidMoney) -
                            NumberUtils.omit2DotAfterNumber(activity.recordListDto.refundPaidMoney)));
            activity.totalNeedPaymentText.setText("￥" + activity.recordListDto.payTotalMoney);
        } else {
            onFailureResult(result);
        }
    }

    @Override
    public void onFailureResult(DtoResult<DtoGeneralOrderPaymentRecordList> result) {
        super.onFailureResult(result);
        activity.showLoadFailure();
        // A failure on page 1 resets both totals, and these values have no ￥ sign. A later page
        // keeps the totals of the records shown.
        if (activity.pageNo == 1) {
            activity.totalHavePaidText.setText("0.0");
            activity.totalNeedPaymentText.setText("0.0");
        }
    }
}
