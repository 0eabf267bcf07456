/*
 * Positive button of the apply-to-cancel dialog from
 * GeneralOrderDetailController.showCancelDialog. It posts an order message carrying the
 * cancel-request text, and ApplyCancelInfoCallback handles the reply.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.network.OrderNetwork;

class ApplyCancelClickListener implements View.OnClickListener {
    final GeneralOrderDetailController controller;

    ApplyCancelClickListener(GeneralOrderDetailController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the request goes out, so it is gone even if the request fails.
        DialogUtils2.closeMessageDialog();
        OrderNetwork.getInstance().addOrderMessage(
                controller.activity.tokenType, controller.activity.orderId, "申请取消订单",
                new ApplyCancelInfoCallback(this, controller.activity)
        );
    }
}
