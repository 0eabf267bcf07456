package com.talnetro.hrs100.ui.generalorder;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog without submitting anything.
 */
class NegativeClickListener implements View.OnClickListener {
    final DialogHelper owner;
    final Dialog dialog;

    NegativeClickListener(DialogHelper owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
