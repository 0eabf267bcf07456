/*
 * Click handler that cancels the dialog passed to its constructor; ToastHelper uses it for the
 * close icon.
 */
package com.talnetro.hrs100.ui.dialog;

import android.app.Dialog;
import android.view.View;

final class DialogCancelClickListener implements View.OnClickListener {
    final Dialog dialog;

    DialogCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
