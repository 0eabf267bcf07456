/*
 * Click handler whose only action is closing the currently shown message dialog, so dismissing it
 * changes nothing else on the details screen.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class CancelDeleteListener implements View.OnClickListener {
    final EnterpriseDetailsActivity activity;

    CancelDeleteListener(EnterpriseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
    }
}
