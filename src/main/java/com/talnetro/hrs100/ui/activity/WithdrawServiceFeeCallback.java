/*
 * Stores the withdrawal-fee response, null included, in ActivityBonusFragment's
 * dtoWithdrawServiceFee. Nothing is displayed here, and failures get only the base
 * HttpRequestCallback handling.
 */
package com.talnetro.hrs100.ui.activity;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoWithdrawServiceFee;

/**
 * 类描述：提现手续费回调
 */

class WithdrawServiceFeeCallback extends HttpRequestCallback<DtoWithdrawServiceFee> {

    final ActivityBonusFragment fragment;

    WithdrawServiceFeeCallback(ActivityBonusFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        fragment.dtoWithdrawServiceFee = (DtoWithdrawServiceFee) result.dataObject;
    }
}
