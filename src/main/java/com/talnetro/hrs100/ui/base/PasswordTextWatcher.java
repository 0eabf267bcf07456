package com.talnetro.hrs100.ui.base;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.talnetro.hrs100.R;

/**
 * 新密码输入框监听器: the login button turns blue once a new password is typed, grey while the
 * field is empty. The button stays clickable; onClick checks the password itself.
 */
class PasswordTextWatcher implements TextWatcher {
    final FindPwdSetNewPwdActivity activity;

    PasswordTextWatcher(FindPwdSetNewPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(activity.passwordEdit.getText().toString().trim())) {
            activity.loginButton.setBackgroundResource(R.drawable.btn_green_circle_background_can_not_select);
        } else {
            activity.loginButton.setBackgroundResource(R.drawable.dot_circle_background_blue);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
