/*
 * Handles the recharge config response. It narrows the fee items to the four wanted fee codes and
 * computes how much the enterprise still has to pay beyond its balance. It then opens
 * AccountSelectTopUpActivity with the filtered dto, that amount and the enterprise token type.
 */
package com.talnetro.hrs100.ui.enterprise.account;

import android.content.Context;
import android.content.Intent;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dto.DtoPaymentFeeConfig;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityPaymentFeeConfig;
import com.talnetro.hrs100.ui.account.AccountSelectTopUpActivity;

import java.util.ArrayList;
import java.util.List;

class TopUpFeeCallback extends HttpRequestCallback<DtoPaymentFeeConfig> {
    final EnterpriseAccountActivity activity;

    TopUpFeeCallback(EnterpriseAccountActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoPaymentFeeConfig dto = (DtoPaymentFeeConfig) result.dataObject;
        // 只显示需要的4个
        List<EntityPaymentFeeConfig> itemList = new ArrayList<>();
        if (!ListUtils.isEmpty(dto.itemList)) {
            int i = 0;
            // Keeps list order and stops after four matches, so a repeated code counts toward the
            // four.
            for (EntityPaymentFeeConfig item : dto.itemList) {
                if (item.feeCode.equals("PAY0001") || item.feeCode.equals("PAY0002") ||
                        item.feeCode.equals("PAY0003") || item.feeCode.equals("PAY0004")) {
                    itemList.add(item);
                    i++;
                    if (i >= 4) break;
                }
            }
        }
        // Replaces the dto's list even when nothing matched, so the next screen gets an empty list
        // rather than the unfiltered items.
        dto.itemList = itemList;

        // shouldTopUp 应付金额与可用金额的差
        double shouldTopUp = 0;
        // For example, shouldPay 500 and balance 120.5 give 379.5, which is then passed through
        // omit2DotAfterNumber. Nothing to pay, or a balance that covers it, gives 0.
        if (activity.shouldPay != 0) {
            if (activity.balance >= activity.shouldPay) {
                shouldTopUp = 0;
            } else {
                shouldTopUp = activity.shouldPay - activity.balance;
                shouldTopUp = NumberUtils.omit2DotAfterNumber(shouldTopUp);
            }
        }

        activity.startActivity(new Intent(context, AccountSelectTopUpActivity.class)
                .putExtra("entity1", dto)
                .putExtra("shouldTopUp", shouldTopUp)
                .putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN));
    }
}
