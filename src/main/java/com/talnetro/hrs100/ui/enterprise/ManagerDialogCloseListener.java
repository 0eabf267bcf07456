/*
 * Click handler for the manager main screen whose only action is to close the currently shown
 * message dialog.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class ManagerDialogCloseListener implements View.OnClickListener {
    final ManagerMainActivity activity;

    ManagerDialogCloseListener(ManagerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
    }
}
