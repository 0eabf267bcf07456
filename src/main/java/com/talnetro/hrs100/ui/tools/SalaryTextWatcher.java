package com.talnetro.hrs100.ui.tools;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 税前工资输入监听: each change of the salary sets the checked bases again from it, within the
 * city's range (nothing happens before the range has loaded).
 */
class SalaryTextWatcher implements TextWatcher {
    final SalaryCalcActivity activity;

    SalaryTextWatcher(SalaryCalcActivity salaryCalcActivity) {
        activity = salaryCalcActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.recalculateBase();
    }
}
