/*
 * Click listener that cancels the Dialog passed to its constructor, so any view it is set on
 * closes that dialog.
 */
package com.talnetro.hrs100.ui.enterprise.counselor;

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
