/*
 * Stores the withdraw-account response on ActivityBonusFragment and calls goToApplication only
 * when it is non-null; a null payload is stored and nothing else happens.
 */
package com.talnetro.hrs100.ui.activity;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoWithdrawAccountInfo;

/**
 * 类描述：提现账户信息回调
 */

class WithdrawAccountInfoCallback extends HttpRequestCallback<DtoWithdrawAccountInfo> {

    final ActivityBonusFragment fragment;

    WithdrawAccountInfoCallback(ActivityBonusFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    /**
     * Failure handling is not overridden, so errors get only the base HttpRequestCallback
     * behaviour.
     */
    @Override
    public void onSuccessResult(DtoResult result) {
        fragment.dtoWithdrawAccountInfo = (DtoWithdrawAccountInfo) result.dataObject;
        if (fragment.dtoWithdrawAccountInfo != null) {
            fragment.goToApplication();
        }
    }
}
