/*
 * Click handler for the notice editing screen that only closes the message dialog, leaving the
 * activity open and its input unchanged.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class ReleaseNoticeCloseListener implements View.OnClickListener {
    final ReleaseOrUpdateNoticeActivity activity;

    ReleaseNoticeCloseListener(ReleaseOrUpdateNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
    }
}
