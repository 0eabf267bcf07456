/*
 * Fills the enterprise account screen from the account-info response. It copies balance and
 * payment into the activity's balance and shouldPay fields, where TopUpFeeCallback later reads
 * them, and also into BaseApplication.savedLatitude and savedLongitude. It then writes the
 * formatted amounts into the activity's text views.
 */
package com.talnetro.hrs100.ui.enterprise.account;

import android.content.Context;
import android.view.View;

import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoCompanyAccount;
import com.talnetro.hrs100.dto.DtoResult;

class AccountInfoCallback extends HttpRequestCallback<DtoCompanyAccount> {
    final EnterpriseAccountActivity activity;

    AccountInfoCallback(EnterpriseAccountActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoCompanyAccount accountInfo = (DtoCompanyAccount) result.dataObject;
        // A null data object leaves every field and view as it was.
        if (null != accountInfo) {
            // 更新可用金额
            BaseApplication.savedLatitude = accountInfo.balance;
            // 更新应付金额
            BaseApplication.savedLongitude = accountInfo.payment;
            // 可用金额
            activity.balance = accountInfo.balance;
            // The available balance is shown without the 元 suffix that the other amounts get.
            activity.canUseBalanceText.setText("" + NumberUtils.formatFloatNumber(activity.balance));
            // 应付金额
            activity.shouldPay = accountInfo.payment;
            activity.shouldPayText.setText(NumberUtils.formatFloatNumber(activity.shouldPay) + "元");
            /*
             冻结金额有值才要显示
             */
            if (accountInfo.depositBalance > 0) {
                activity.cashDepositLayout.setVisibility(View.VISIBLE);
                activity.cashDepositText.setText(NumberUtils.formatFloatNumber(accountInfo.depositBalance) + "元");
            } else {
                activity.cashDepositLayout.setVisibility(View.GONE);
            }

            // 剩余红包金额
            activity.redPackageMoneyText.setText(NumberUtils.formatFloatNumber(accountInfo.redPacket) + "元");
        }
    }
}
