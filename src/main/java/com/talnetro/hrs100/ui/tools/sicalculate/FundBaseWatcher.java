/*
 * Keeps the housing-fund minimum checkbox in step with the fund base field of
 * SICalcSplashActivity. Text that is empty, or that differs from the queried af_MinSecurityNumber,
 * unchecks the box.
 */
package com.talnetro.hrs100.ui.tools.sicalculate;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.talnetro.hrs100.dialog.InputValidator;

class FundBaseWatcher implements TextWatcher {
    final SICalcSplashActivity activity;

    FundBaseWatcher(SICalcSplashActivity activity) {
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
            activity.fundMinCheck.setChecked(false);
        } else {
            // 输入非最小基数时，最低基数的CheckBox不选中
            if (activity.baseNumber != null
                    && !TextUtils.equals(input, String.valueOf(activity.baseNumber.af_MinSecurityNumber))) {
                // The match is on text, so the input must equal String.valueOf of the minimum
                // exactly; with no baseNumber yet, a non-empty input leaves the box alone.
                // Unchecking a checked box fires FundMinCheckListener, which clears this field.
                activity.fundMinCheck.setChecked(false);
            }

            // Runs only on non-empty input.
            InputValidator.limitDecimalInput(s, activity.fundBaseEdit);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
