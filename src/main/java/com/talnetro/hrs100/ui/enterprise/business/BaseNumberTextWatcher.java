package com.talnetro.hrs100.ui.enterprise.business;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.dialog.InputValidator;

/**
 * 缴费基数输入监听: keeps the "lowest base" mark in step with the base number. Emptying the field,
 * or typing anything but the lowest base that the minimum-base row filled in, clears the mark.
 */
class BaseNumberTextWatcher implements TextWatcher {

    final EnterpriseAgencyCreateOrderActivity activity;

    BaseNumberTextWatcher(EnterpriseAgencyCreateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String input = s.toString().trim();
        if (TextUtils.isEmpty(input)) {
            activity.lowBaseNumberText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pic_weixuan_nor, 0, 0, 0);
        } else {
            if (activity.orderHelper.numbers == null
                    || !TextUtils.equals(input, String.valueOf(activity.orderHelper.numbers.minNumber))) {
                activity.lowBaseNumberText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pic_weixuan_nor, 0, 0, 0);
            }
            InputValidator.limitDecimalInput(s, activity.baseNumberEdit);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
