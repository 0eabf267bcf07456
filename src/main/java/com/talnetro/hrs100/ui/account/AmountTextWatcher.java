package com.talnetro.hrs100.ui.account;

import android.text.Editable;
import android.text.TextWatcher;

import com.talnetro.hrs100.dialog.InputValidator;

/**
 * 充值金额输入监听: keeps the amount to two decimals and recomputes the fee and the total to pay.
 */
class AmountTextWatcher implements TextWatcher {

    final AccountTopUpActivity activity;

    AmountTextWatcher(AccountTopUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        InputValidator.limitDecimalInput(s, activity.topUpMoneyEdit);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Read from the field, which holds the text as limitDecimalInput left it.
        activity.calcFee(activity.topUpMoneyEdit.getText().toString().trim());
    }
}
