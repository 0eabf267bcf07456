/*
 * Click handler whose only action is dismissing the shared message dialog. It leaves the order on
 * the held activity untouched.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class DefaultOrderClickListener implements View.OnClickListener {
    final EnterpriseOrderDetailsActivity activity;

    DefaultOrderClickListener(EnterpriseOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
    }
}
