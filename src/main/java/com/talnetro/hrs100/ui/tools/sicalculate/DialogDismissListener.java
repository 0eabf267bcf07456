/*
 * Click handler that closes the dialog passed to its constructor and leaves the detail activity's
 * state untouched.
 */
package com.talnetro.hrs100.ui.tools.sicalculate;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final SICalcDetailActivity detailActivity;
    final Dialog dialog;

    DialogDismissListener(SICalcDetailActivity activity, Dialog dialog) {
        detailActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
