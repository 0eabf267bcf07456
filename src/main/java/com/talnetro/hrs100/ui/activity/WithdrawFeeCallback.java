/*
 * Computes the withdrawal fee for ApplicationWithdrawDepositActivity from the returned ratio, then
 * shows the fee and the amount left after it.
 */
package com.talnetro.hrs100.ui.activity;

import android.content.Context;

import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoWithdrawServiceFee;

/**
 * 类描述：提现手续费回调
 */

class WithdrawFeeCallback extends HttpRequestCallback<DtoWithdrawServiceFee> {

    final ApplicationWithdrawDepositActivity activity;

    WithdrawFeeCallback(ApplicationWithdrawDepositActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoWithdrawServiceFee dtoWithdrawServiceFee = (DtoWithdrawServiceFee) result.dataObject;
        if (dtoWithdrawServiceFee == null) {
            return;
        }
        // The fee is ratio times canWithdraw: a ratio of 0.01 on 200 gives a fee of 2 and 198
        // left. A null payload leaves both labels unchanged.
        double serviceFee = dtoWithdrawServiceFee.serviceFeeRatio * activity.canWithdraw;
        activity.serviceFeeText.setText(NumberUtils.formatFloatNumber(serviceFee));
        activity.realMoneyText.setText(NumberUtils.formatFloatNumber(activity.canWithdraw - serviceFee));
    }
}
