/*
 * Records which status row was tapped on the payment-record history screen and redraws the status
 * adapter with that row highlighted.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.view.View;
import android.widget.AdapterView;

class PaymentRecordHistoryItemClickListener implements AdapterView.OnItemClickListener {

    final TrusteeshipPaymentRecordHistoryActivity activity;

    PaymentRecordHistoryItemClickListener(TrusteeshipPaymentRecordHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // selectedScheme stores position minus 1 while the adapter gets the raw position, so a tap
        // on position 0 stores -1.
        activity.selectedScheme = position - 1;
        activity.statusAdapter.setSelectedPosition(position);
        activity.statusAdapter.refresh(activity.statusList);
    }
}
