/*
 * Cancel button handler that dismisses the dialog held in the static EmailDialogState.dialog
 * field.
 */
package com.talnetro.hrs100.ui.dialog;

import android.view.View;

final class EmailDialogCancelListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(View v) {
        EmailDialogState.dialog.dismiss();
    }
}
