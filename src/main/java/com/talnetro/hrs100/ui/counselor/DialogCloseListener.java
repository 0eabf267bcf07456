/*
 * Click handler for the picture viewer's close button that dismisses the dialog and hides its
 * loading progress bar.
 */
package com.talnetro.hrs100.ui.counselor;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;

class DialogCloseListener implements View.OnClickListener {
    final Dialog dialog;
    final ProgressBar progressBar;

    DialogCloseListener(Dialog dialog, ProgressBar progressBar) {
        this.dialog = dialog;
        this.progressBar = progressBar;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        progressBar.setVisibility(View.GONE);
    }
}
