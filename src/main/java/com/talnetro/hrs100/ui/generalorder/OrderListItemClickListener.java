/*
 * Opens the record detail screen for a tapped order, passing its orderId and the activity's
 * tokenType. The list has one header row, so every adapter position is one more than its
 * orderItems index.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityGeneralOrderList;

class OrderListItemClickListener implements AdapterView.OnItemClickListener {

    final GeneralServiceIntroduceActivity activity;

    OrderListItemClickListener(GeneralServiceIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        int addHeader = 1;
        int total = activity.orderItems.size() + addHeader;
        // Example with 5 orders: total is 6, so taps at positions 0 and 6 are ignored. A tap at
        // position 3 opens orderItems.get(2).
        if (position == 0 || position == total) return;

        EntityGeneralOrderList item = activity.orderItems.get(position - 1);

        activity.startActivity(new Intent(BaseActivity.context, GeneralServiceRecordDetailActivity.class)
                .putExtra("orderId", item.orderId)
                .putExtra("tokenType", activity.tokenType));

    }
}
