/*
 * Negative button of the apply-to-cancel dialog; it only closes the shared message dialog, and the
 * stored controller is not used on click.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class CloseDialogClickListener implements View.OnClickListener {
    final GeneralOrderDetailController controller;

    CloseDialogClickListener(GeneralOrderDetailController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
    }
}
