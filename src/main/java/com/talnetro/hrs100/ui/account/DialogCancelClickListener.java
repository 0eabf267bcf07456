/*
 * Cancels the given dialog on click. cancel() also runs any cancel listener before dismissing.
 */
package com.talnetro.hrs100.ui.account;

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
