/*
 * Handles a successful withdrawal. It closes the verification dialog if one exists and finishes
 * the withdrawal screen. It marks the bonus fragment for reload and then opens the withdrawal
 * record screen.
 */
package com.talnetro.hrs100.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoResult;

class ApplicationWithdrawDepositSuccessCallback extends HttpRequestCallback<DtoGeneral> {
    final ApplicationWithdrawDepositActivity activity;

    ApplicationWithdrawDepositSuccessCallback(ApplicationWithdrawDepositActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        // The dialog is dismissed before finish so it is not left attached to a finishing
        // activity.
        if (activity.verificationDialog != null) {
            activity.verificationDialog.dismiss();
        }
        activity.finish();
        // This static flag is read elsewhere by ActivityBonusFragment, so setting it here asks
        // that fragment to reload.
        ActivityBonusFragment.needRefresh = true;
        // 提现成功进入提现记录页面
        activity.startActivity(new Intent(context, WithdrawDepositRecordActivity.class));
    }
}
