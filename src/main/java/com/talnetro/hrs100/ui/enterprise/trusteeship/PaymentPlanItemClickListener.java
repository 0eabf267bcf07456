/*
 * Opens the payment history detail screen for a tapped row of TrusteeshipPaymentPlanActivity.
 * While the activity is searching, the record comes from searchRecords; otherwise it comes from
 * records.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityHistoryPaymentRecord;

class PaymentPlanItemClickListener implements AdapterView.OnItemClickListener {

    final TrusteeshipPaymentPlanActivity activity;

    PaymentPlanItemClickListener(TrusteeshipPaymentPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The searching flag decides which list backs the rows, so the position is checked against
        // that list's size. Both lists have a header at 0 and a footer at size + 1.
        if (activity.searching) {
            //搜索
            if (position == 0 || position == activity.searchRecords.size() + 1) {
                return;
            }
            // With 2 search results, positions 1 and 2 map to indexes 0 and 1.
            EntityHistoryPaymentRecord paymentRecord = activity.searchRecords.get(position - 1);
            activity.startActivity(new Intent(BaseActivity.context, TrusteeshipPaymentHistoryDetailActivity.class)
                    .putExtra("entityHistoryPaymentRecord", paymentRecord));
        } else {
            //默认列表
            if (position == 0 || position == activity.records.size() + 1) {
                return;
            }
            EntityHistoryPaymentRecord paymentRecord = activity.records.get(position - 1);
            activity.startActivity(new Intent(BaseActivity.context, TrusteeshipPaymentHistoryDetailActivity.class)
                    .putExtra("entityHistoryPaymentRecord", paymentRecord));
        }
    }
}
