/*
 * Confirms payment for a payment record when its pay button is tapped. It hands the message's
 * payment id to the detail presenter, reached through the parent item click listener.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.view.View;

import com.talnetro.hrs100.entity.EntityGeneralOrderMessageList;

class RecordPaymentClickListener implements View.OnClickListener {

    final RecordItemClickListener parent;
    final EntityGeneralOrderMessageList message;

    RecordPaymentClickListener(RecordItemClickListener p, EntityGeneralOrderMessageList m) {
        parent = p;
        message = m;
    }

    @Override
    public void onClick(View v) {
        parent.activity.presenter.confirmPay(message.paymentId);
    }
}
