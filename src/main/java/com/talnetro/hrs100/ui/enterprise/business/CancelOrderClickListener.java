/*
 * Click handler that first dismisses the shared message dialog and then asks the activity's
 * orderDetails to cancel the order.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class CancelOrderClickListener implements View.OnClickListener {
    final EnterpriseOrderDetailsActivity activity;

    CancelOrderClickListener(EnterpriseOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
        activity.orderDetails.cancelOrder();
    }
}
