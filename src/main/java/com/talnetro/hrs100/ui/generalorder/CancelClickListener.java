/*
 * A click only closes the message dialog opened through DialogUtils2. The order and the
 * controller's state are left as they are.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class CancelClickListener implements View.OnClickListener {

    final GeneralOrderDetailController panel;

    CancelClickListener(GeneralOrderDetailController panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
    }
}
