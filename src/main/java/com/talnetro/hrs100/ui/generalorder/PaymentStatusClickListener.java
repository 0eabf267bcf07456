/*
 * On click, closes the dialog and queries the payment status of the orderId this listener was
 * built with, using the activity's token type. OrderDetailPaymentStatusCallback then reloads the
 * page through this listener's panel.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.network.OrderNetwork;

class PaymentStatusClickListener implements View.OnClickListener {

    final String orderId;
    final GeneralOrderDetailController panel;

    PaymentStatusClickListener(GeneralOrderDetailController panel, String orderId) {
        this.panel = panel;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();

        OrderNetwork.getTimestamp().getOrderPaymentStatus(panel.activity.tokenType, orderId, new OrderDetailPaymentStatusCallback(this, panel.activity));
    }
}
