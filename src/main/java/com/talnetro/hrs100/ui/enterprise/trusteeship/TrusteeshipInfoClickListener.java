/*
 * Click handler for the trusteeship info screen whose only action, whichever view is clicked, is
 * closing the message dialog shown through DialogUtils2.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class TrusteeshipInfoClickListener implements View.OnClickListener {
    final TrusteeshipInfoActivity activity;

    TrusteeshipInfoClickListener(TrusteeshipInfoActivity infoActivity) {
        activity = infoActivity;
    }

    @Override
    public void onClick(View view) {
        DialogUtils2.closeMessageDialog();
    }
}
