/*
 * On click, closes the confirmation dialog and sends modifyOrderStatus with value 2 for the
 * activity's orderId and tokenType. DeleteOrderCallback receives the reply and finishes the
 * activity through this listener's controller.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.network.OrderNetwork;

class DeleteOrderClickListener implements View.OnClickListener {

    final GeneralOrderDetailController panel;

    DeleteOrderClickListener(GeneralOrderDetailController panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();

        OrderNetwork.getTimestamp().modifyOrderStatus(panel.activity.tokenType, panel.activity.orderId,
                2,
                new DeleteOrderCallback(this, panel.activity));
    }
}
