/*
 * Handles the payment-plan fee response by writing the plan's total, enterprise and personal fees
 * into the activity's three fee text views. Each value is formatted by
 * NumberUtils.formatFloatNumber and followed by 元.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Context;

import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoTrusteeshipPaymentPlan;
import com.talnetro.hrs100.entity.EntityTrusteeshipPaymentPlan;

class PaymentPlanFeeCallback extends HttpRequestCallback<DtoTrusteeshipPaymentPlan> {

    final TrusteeshipPaymentPlanActivity activity;

    PaymentPlanFeeCallback(TrusteeshipPaymentPlanActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoTrusteeshipPaymentPlan dto = (DtoTrusteeshipPaymentPlan) result.dataObject;
        // A null payload or a missing item leaves all three text views as they were, and this
        // method shows nothing in that case.
        if (dto != null && dto.item != null) {
            EntityTrusteeshipPaymentPlan plan = dto.item;
            activity.totalFeeText.setText(NumberUtils.formatFloatNumber(plan.recordTotalFee) + "元");
            activity.enterpriseFeeText.setText(NumberUtils.formatFloatNumber(plan.recordEnterpriseFee) + "元");
            activity.personFeeText.setText(NumberUtils.formatFloatNumber(plan.recordPersonalFee) + "元");
        }
    }
}
