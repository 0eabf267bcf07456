/*
 * Fills ActivityBonusFragment's withdrawal summary from the response. The withdraw button shows
 * only when canWithdraw is positive, the amount text shows canWithdraw, and the withdrawn label
 * adds successWithdraw and applyWithdraw. It then calls onSuccessLoad or onFailureLoad for the
 * list part, and a failed request also calls onFailureLoad.
 */
package com.talnetro.hrs100.ui.activity;

import android.content.Context;
import android.view.View;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoWithdrawDeposit;

/**
 * 类描述：提现列表返回的回调
 */

class WithdrawDepositCallback extends HttpRequestCallback<DtoWithdrawDeposit> {

    final ActivityBonusFragment fragment;

    WithdrawDepositCallback(ActivityBonusFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        fragment.dtoWithdrawDeposit = (DtoWithdrawDeposit) result.dataObject;
        // A null payload skips every update, including onFailureLoad.
        if (fragment.dtoWithdrawDeposit != null) {
            if (fragment.dtoWithdrawDeposit.canWithdraw > 0) {
                fragment.textWithdrawDeposit.setVisibility(View.VISIBLE);
            } else {
                fragment.textWithdrawDeposit.setVisibility(View.GONE);
            }
            fragment.textMoney.setText(NumberUtils.formatFloatNumber(fragment.dtoWithdrawDeposit.canWithdraw));
            // successWithdraw 30 and applyWithdraw 20 give 50 in the withdrawn label.
            double haveGet = fragment.dtoWithdrawDeposit.successWithdraw + fragment.dtoWithdrawDeposit.applyWithdraw;
            fragment.textHaveGetMoney.setText("已提现金额：" + NumberUtils.formatFloatNumber(haveGet) + "元");
            // Only a first page with items counts as success; any later page, or an empty first
            // page, calls onFailureLoad.
            if (!ListUtils.isEmpty(fragment.dtoWithdrawDeposit.itemList) && fragment.pageIndex == 1) {
                fragment.onSuccessLoad();
            } else {
                fragment.onFailureLoad();
            }
        }
    }

    @Override
    public void onFailureResult(DtoResult result) {
        super.onFailureResult(result);
        fragment.onFailureLoad();
    }
}
