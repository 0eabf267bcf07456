/*
 * Opens the order-details screen for a tapped history row, passing the activity's businessTypeFlag
 * and the chosen order. Taps on the header and footer are ignored.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityAgencyOrder;

class OrderHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final EnterpriseOrderListIntroduceActivity activity;

    OrderHistoryItemClickListener(EnterpriseOrderListIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header and size+1 is the footer. With 5 records, positions 1 to 5 map
        // to indexes 0 to 4.
        if (position != 0 && position != activity.orderHistory.entityHistoryRecord.size() + 1) {
            EntityAgencyOrder order = activity.orderHistory.entityHistoryRecord.get(position - 1);
            EnterpriseOrderDetailsActivity.start(BaseActivity.context, activity.businessTypeFlag, order);
        }
    }
}
