/*
 * Opens the detail screen for a tapped order, mapping the list position to an index in the
 * activity's order items.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityGeneralOrderList;

class OrderItemClickListener implements AdapterView.OnItemClickListener {

    final GeneralServiceRecordListActivity activity;

    OrderItemClickListener(GeneralServiceRecordListActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
//        position有变化，i=0是上面的那个布局，i=listDatas.size()+1是下面的布局，真正的索引还需要i-1
        int itemCount = activity.orderItems.size();
        // Position 0 is the header and size+1 is the footer. With 3 orders, taps at 1 to 3 open
        // items 0 to 2, while taps at 0 and 4 are ignored. The increment only changes the local
        // count.
        if (i != 0 && i != ++itemCount) {
            EntityGeneralOrderList order = activity.orderItems.get(i - 1);
            activity.startActivity(new Intent(BaseActivity.context, GeneralServiceRecordDetailActivity.class)
                    .putExtra("orderId", order.orderId));
        }
    }
}
