/*
 * On a successful send request, shows "发送成功" through the listener's activity and dismisses the
 * shared email dialog.
 */
package com.talnetro.hrs100.ui.account;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.ui.dialog.EmailDialogState;

class BankRemittanceSendCallback extends HttpRequestCallback {

    final BankRemittanceSendClickListener sendClick;

    BankRemittanceSendCallback(BankRemittanceSendClickListener listener,Context context) {
        super(context);
        sendClick = listener;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        sendClick.activity.showShortToast("发送成功");
        // EmailDialogState.dialog is a static shared dialog. It has to still be set when the reply
        // arrives, or dismiss() throws.
        EmailDialogState.dialog.dismiss();
    }
}
