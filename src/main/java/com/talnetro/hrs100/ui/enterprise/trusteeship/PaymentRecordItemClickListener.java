/*
 * Opens the payment history detail screen for the record row tapped on the history screen. The
 * EntityHistoryPaymentRecord is passed as the extra entityHistoryPaymentRecord.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityHistoryPaymentRecord;

class PaymentRecordItemClickListener implements AdapterView.OnItemClickListener {

    final TrusteeshipPaymentRecordHistoryActivity activity;

    PaymentRecordItemClickListener(TrusteeshipPaymentRecordHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Skips positions 0 and size+1, which lie outside the data. Row position p reads records
        // index p-1, so position 1 opens the first record.
        if (position != 0 && position != activity.records.size() + 1) {
            EntityHistoryPaymentRecord record = (EntityHistoryPaymentRecord) activity.records.get(position - 1);
            activity.startActivity(new Intent(BaseActivity.context, TrusteeshipPaymentHistoryDetailActivity.class)
                    .putExtra("entityHistoryPaymentRecord", record));
        }
    }
}
