/*
 * Applies a tapped payment-scheme filter on the history screen by storing the scheme's id and
 * redrawing the scheme adapter with that row highlighted.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.view.View;
import android.widget.AdapterView;

class PaymentSchemeItemClickListener implements AdapterView.OnItemClickListener {

    final TrusteeshipPaymentRecordHistoryActivity activity;

    PaymentSchemeItemClickListener(TrusteeshipPaymentRecordHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes schemes directly, with no offset, so once PaymentSchemeListCallback has
        // filled the list, position 0 selects the 全部 entry whose id is 0.
        activity.selectedType = activity.schemes.get(position).id;
        activity.schemeAdapter.setSelectedPosition(position);
        activity.schemeAdapter.refresh(activity.schemes);
    }
}
