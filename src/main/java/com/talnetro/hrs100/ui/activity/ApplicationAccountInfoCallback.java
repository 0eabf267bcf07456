/*
 * Handles the withdraw-account response for ApplicationWithdrawDepositActivity. It stores the DTO
 * on the activity and copies the bank id, bank name and card number into the activity's fields and
 * bank label. When a bank is bound but realName differs from cardOwner, those three values are
 * blanked on both the DTO and the activity, and a notice dialog asks for a new card.
 */
package com.talnetro.hrs100.ui.activity;

import android.content.Context;
import android.text.TextUtils;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoWithdrawAccountInfo;
import com.talnetro.hrs100.dialog.DialogUtils2;

/**
 * 类描述：银行账户信息返回
 */

class ApplicationAccountInfoCallback extends HttpRequestCallback<DtoWithdrawAccountInfo> {

    final ApplicationWithdrawDepositActivity activity;

    ApplicationAccountInfoCallback(ApplicationWithdrawDepositActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        // accountInfo is overwritten even with null; in that case the activity's earlier bank
        // fields and label are left as they were.
        activity.accountInfo = (DtoWithdrawAccountInfo) result.dataObject;
        if (activity.accountInfo != null) {
            // TextUtils.equals counts two nulls as equal, so a missing real name with a missing
            // card owner keeps the card.
            if (!TextUtils.isEmpty(activity.accountInfo.bankId) && !TextUtils.equals(activity.accountInfo.realName, activity.accountInfo.cardOwner)) {
                activity.bankId = activity.accountInfo.bankId = "";
                activity.bankName = activity.accountInfo.bankName = "";
                activity.bankNo = activity.accountInfo.cardNumber = "";
                activity.bankNoText.setText("");
                DialogUtils2.showMessageDialog(context, "提示", "您在实名认证时更改了姓名，原来的银行卡信息已失效，请绑定新的银行卡。", "知道了", null, new AccountChangeDialogClickListener(ApplicationAccountInfoCallback.this), null);
            } else {
                String cardNumber = activity.accountInfo.cardNumber;
                activity.bankId = activity.accountInfo.bankId;
                activity.bankName = activity.accountInfo.bankName;
                activity.bankNo = activity.accountInfo.cardNumber;
                if (!TextUtils.isEmpty(cardNumber)) {
                    int length = cardNumber.length();
                    // The label shows the bank name and the last four characters of the card
                    // number, so "1234567890" gives "(7890)"; four or fewer characters are shown
                    // whole.
                    if (length <= 4)
                        activity.bankNoText.setText(activity.accountInfo.bankName + "(" + cardNumber + ")");
                    else
                        activity.bankNoText.setText(activity.accountInfo.bankName + "(" + cardNumber.substring(length - 4, length) + ")");
                } else {
                    activity.bankNoText.setText("");
                }
            }
        }
    }
}
