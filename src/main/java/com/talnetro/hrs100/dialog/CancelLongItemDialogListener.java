/*
 * Cancels the shared itemDialog on click; showLongItemDialog sets it on the cancel button.
 */
package com.talnetro.hrs100.dialog;

import android.view.View;

final class CancelLongItemDialogListener implements View.OnClickListener {
    CancelLongItemDialogListener() {
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.itemDialog.cancel();
    }
}
