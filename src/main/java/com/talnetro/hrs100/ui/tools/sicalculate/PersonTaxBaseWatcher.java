package com.talnetro.hrs100.ui.tools.sicalculate;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.talnetro.hrs100.dialog.InputValidator;

/**
 * Limits the taxable income to a decimal with two places, as the other base inputs are; tax has
 * no minimum checkbox to keep in step.
 */
class PersonTaxBaseWatcher implements TextWatcher {
    final SICalcSplashActivity activity;

    PersonTaxBaseWatcher(SICalcSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s.toString().trim())) {
            InputValidator.limitDecimalInput(s, activity.personTaxBaseEdit);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
