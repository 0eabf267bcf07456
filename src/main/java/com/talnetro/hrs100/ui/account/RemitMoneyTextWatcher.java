/*
 * Keeps the remittance amount field of AccountBankRemittanceInfoActivity limited to two decimals
 * as the user types.
 */
package com.talnetro.hrs100.ui.account;

import android.text.Editable;
import android.text.TextWatcher;

import com.talnetro.hrs100.dialog.InputValidator;

/**
 * 汇款金额输入监听: keeps the remitted amount to two decimals.
 */
class RemitMoneyTextWatcher implements TextWatcher {

    final AccountBankRemittanceInfoActivity activity;

    RemitMoneyTextWatcher(AccountBankRemittanceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, so activity.remitMoneyEdit must already be assigned. Unlike
        // AmountTextWatcher, nothing is recomputed afterwards.
        InputValidator.limitDecimalInput(s, activity.remitMoneyEdit);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
