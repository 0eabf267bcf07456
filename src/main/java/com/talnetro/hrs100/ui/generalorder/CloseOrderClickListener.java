/*
 * On click, closes the confirmation dialog and sends modifyOrderStatus with value 1 for the
 * activity's orderId and tokenType. The reply goes to CloseOrderCallback, which reaches back
 * through this listener to finish the activity.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.network.OrderNetwork;

class CloseOrderClickListener implements View.OnClickListener {

    final GeneralOrderDetailController panel;

    CloseOrderClickListener(GeneralOrderDetailController panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();

        OrderNetwork.getTimestamp().modifyOrderStatus(panel.activity.tokenType, panel.activity.orderId,
                1,
                new CloseOrderCallback(this, panel.activity));
    }
}
