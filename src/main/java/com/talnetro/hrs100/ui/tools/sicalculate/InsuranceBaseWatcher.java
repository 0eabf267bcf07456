/*
 * Keeps the insurance minimum checkbox in step with the insurance base field of
 * SICalcSplashActivity. Text that is empty, or that differs from the queried si_MinSecurityNumber,
 * unchecks the box.
 */
package com.talnetro.hrs100.ui.tools.sicalculate;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.talnetro.hrs100.dialog.InputValidator;

class InsuranceBaseWatcher implements TextWatcher {
    final SICalcSplashActivity activity;

    InsuranceBaseWatcher(SICalcSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String input = s.toString().trim();
        // 输入框为空，最低基数的CheckBox不选中
        if (TextUtils.isEmpty(input)) {
            activity.insuranceMinCheck.setChecked(false);
        } else {
            // 输入非查询到的最小基数，最低基数的CheckBox不选中
            if (activity.baseNumber != null
                    && !TextUtils.equals(input, String.valueOf(activity.baseNumber.si_MinSecurityNumber))) {
                // The match is on text, so the input must equal String.valueOf of the minimum
                // exactly; without baseNumber, a non-empty input leaves the box alone. Unchecking
                // a checked box fires InsuranceMinCheckListener, which clears this field.
                activity.insuranceMinCheck.setChecked(false);
            }

            // Runs only on non-empty input.
            InputValidator.limitDecimalInput(s, activity.insuranceBaseEdit);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
