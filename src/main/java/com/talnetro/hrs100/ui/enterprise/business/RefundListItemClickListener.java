/*
 * Opens the refund-detail screen for the tapped refund, passing its id and the list activity's
 * businessTypeFlag as the intent extras "id" and "businessTypeFlag".
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityOrderRefund;

class RefundListItemClickListener implements AdapterView.OnItemClickListener {
    final RefundListActivity activity;

    RefundListItemClickListener(RefundListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This list has no header row, so the position indexes refunds directly. Each entry must
        // be an EntityOrderRefund, or the cast throws.
        EntityOrderRefund entityOrderRefund = (EntityOrderRefund) activity.refunds.get(position);
        activity.startActivity(new Intent(BaseActivity.context, ReFundDetailActivity.class)
                .putExtra("id", entityOrderRefund.id).putExtra("businessTypeFlag", activity.businessTypeFlag));
    }
}
