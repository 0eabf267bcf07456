/*
 * Cancels the dialog it was built with; BindTipsDialog uses it when the caller supplies no
 * listener.
 */
package com.talnetro.hrs100.ui.bind_third_platform;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    final Dialog dialog;

    DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
