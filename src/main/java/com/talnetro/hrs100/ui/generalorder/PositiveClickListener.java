/*
 * Confirm button of the DialogHelper dialog. It carries the order service, order id and token type
 * that were captured when the dialog was built.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.talnetro.hrs100.constants.ConstantTokenType;

class PositiveClickListener implements View.OnClickListener {
    final DialogHelper owner;
    final Dialog dialog;
    final Context context;
    final String orderService;
    final String orderId;
    final ConstantTokenType tokenType;

    PositiveClickListener(DialogHelper owner,
                          Dialog dialog, Context context, String orderService, String orderId, ConstantTokenType tokenType) {
        this.owner = owner;
        this.dialog = dialog;
        this.context = context;
        this.orderService = orderService;
        this.orderId = orderId;
        this.tokenType = tokenType;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the add-order request is sent; the reply to that request opens
        // the new order's screen.
        dialog.cancel();
        owner.submitAction(context, orderService, orderId, tokenType);
    }
}
