/*
 * Opens the payment notice screen from a payment record's detail button. It passes the message's
 * payment id and the detail activity's token type, which it reaches through the parent item click
 * listener.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Intent;
import android.view.View;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityGeneralOrderMessageList;

class OpenPaymentClickListener implements View.OnClickListener {

    final RecordItemClickListener parent;
    final EntityGeneralOrderMessageList message;

    OpenPaymentClickListener(RecordItemClickListener p, EntityGeneralOrderMessageList m) {
        parent = p;
        message = m;
    }

    @Override
    public void onClick(View v) {
//        通知付款页面详情
        parent.activity.startActivity(new Intent(BaseActivity.context, PaymentNoticeActivity.class)
                .putExtra("paymentId", message.paymentId)
                .putExtra("tokenType", parent.activity.tokenType));
    }
}
