/*
 * Closes the current message dialog when clicked and does nothing else. The order and the
 * controller it holds are not changed.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class DismissDialogClickListener implements View.OnClickListener {

    final GeneralOrderDetailController panel;

    DismissDialogClickListener(GeneralOrderDetailController panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
    }
}
