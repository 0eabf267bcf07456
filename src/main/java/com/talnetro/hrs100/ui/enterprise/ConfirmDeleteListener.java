/*
 * Click handler that closes the open message dialog and then calls deleteEnterprise on the details
 * activity, so the dialog is gone before the deletion starts.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class ConfirmDeleteListener implements View.OnClickListener {
    final EnterpriseDetailsActivity activity;

    ConfirmDeleteListener(EnterpriseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
        activity.deleteEnterprise();
    }
}
