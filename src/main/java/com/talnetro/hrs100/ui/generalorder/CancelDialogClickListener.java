/*
 * Dismiss-only button for a message dialog. Clicking it closes the dialog and sends no request, so
 * the order stays unchanged.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class CancelDialogClickListener implements View.OnClickListener {

    final GeneralOrderDetailController panel;

    CancelDialogClickListener(GeneralOrderDetailController panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
    }
}
