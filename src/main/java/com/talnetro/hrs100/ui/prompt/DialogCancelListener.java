/*
 * Click handler for the close icon of the password dialog. It cancels the dialog and continues the
 * prompt chain: to the personal-info check when the chain started from the splash screen, and to
 * the admin permission check otherwise.
 */
package com.talnetro.hrs100.ui.prompt;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final PromptDialogs dialogs;
    final Dialog dialog;
    final boolean isFromSplash;
    final Context context;
    DialogCancelListener(PromptDialogs dialogs, Dialog dialog, boolean isFromSplash, Context context) {
        this.dialogs = dialogs;
        this.dialog = dialog;
        this.isFromSplash = isFromSplash;
        this.context = context;
    }

    @Override public void onClick(View v) {
        dialog.cancel();
        if (isFromSplash) {
            dialogs.checkPersonalInfo(context, isFromSplash);
        } else {
            dialogs.checkAdminJurisdiction(context, isFromSplash);
        }
    }
}
