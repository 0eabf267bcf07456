/*
 * Opens the payment notice for a tapped payment record, passing its paymentId and the activity's
 * token type.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityGeneralOrderPaymentRecordList;

class PaymentRecordItemClickListener implements AdapterView.OnItemClickListener {
    final PaymentRecordActivity activity;

    PaymentRecordItemClickListener(PaymentRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
                            final int position, final long id) {
        // The list has one header and one footer row, and taps on either are ignored; other
        // positions are shifted down by one to index recordItems. For example, 3 records give
        // positions 0 to 4: 0 and 4 are skipped, and position 2 maps to record 1.
        int headerCount = 1;
        int footerCount = 1;
        int itemCount = activity.recordItems.size() + headerCount + footerCount;
        if (position == 0 || position == itemCount - 1) {
            return;
        }
        int index = position - 1;
        EntityGeneralOrderPaymentRecordList item = activity.recordItems.get(index);
        activity.startActivity(
                new Intent(BaseActivity.context, PaymentNoticeActivity.class)
                        .putExtra("paymentId", item.paymentId)
                        .putExtra("tokenType", activity.tokenType)
        );
    }
}
