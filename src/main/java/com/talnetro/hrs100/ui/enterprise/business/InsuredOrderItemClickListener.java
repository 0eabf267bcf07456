/*
 * Opens the order details screen for a tapped row of the insured order list. It copies the row's
 * order id, execution year and month, and status into a new EntityAgencyOrder. That order is
 * passed to EnterpriseOrderDetailsActivity.start together with the activity's business type.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityAgencyOrder;
import com.talnetro.hrs100.entity.EntityInsuredAgencyOrder;

/**
 * 打开一个业务
 */
class InsuredOrderItemClickListener implements AdapterView.OnItemClickListener {

    final EnterpriseAgencyOrderListActivity activity;

    InsuredOrderItemClickListener(EnterpriseAgencyOrderListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 and size + 1 do not map to an order and are ignored. With 5 orders,
        // positions 1 to 5 map to orderItems indexes 0 to 4.
        if (position != 0 && position != activity.orderItems.size() + 1) {
            EntityInsuredAgencyOrder insuredOrder = activity.orderItems.get(position - 1);
            EntityAgencyOrder agencyOrder = new EntityAgencyOrder();
            agencyOrder.orderId = insuredOrder.orderId;
            agencyOrder.excuteYear = insuredOrder.excuteYear;
            agencyOrder.excuteMonth = insuredOrder.excuteMonth;
            agencyOrder.currentStatus = insuredOrder.currentStatus;
            agencyOrder.currentStatusName = insuredOrder.currentStatusName;

            EnterpriseOrderDetailsActivity.start(BaseActivity.context, activity.businessType, agencyOrder);
        }
    }
}
