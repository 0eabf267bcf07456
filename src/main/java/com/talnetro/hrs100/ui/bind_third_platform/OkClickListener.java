/*
 * OK button handler for the notice RegisterResultCallback shows after registering; a click just
 * closes the message dialog.
 */
package com.talnetro.hrs100.ui.bind_third_platform;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

// 注册成功提示框的确定按钮
class OkClickListener implements View.OnClickListener {

    /**
     * Callback whose notice this button belongs to.
     */
    final RegisterResultCallback owner;

    OkClickListener(RegisterResultCallback registerResultCallback) {
        owner = registerResultCallback;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
    }
}
