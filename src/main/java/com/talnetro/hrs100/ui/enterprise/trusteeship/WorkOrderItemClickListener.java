/*
 * Opens the general service record detail for a tapped work order from the fragment's list,
 * sending the order id with the enterprise token type.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.entity.EntityGeneralOrderList;
import com.talnetro.hrs100.ui.generalorder.GeneralServiceRecordDetailActivity;

/**
 * 代理在职信息变更 -》资料变更工单 跳转页面
 */
class WorkOrderItemClickListener implements AdapterView.OnItemClickListener {
    final UpdateBaseNumberOrderFragment fragment;

    WorkOrderItemClickListener(UpdateBaseNumberOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 and the position just past the last entry have no order; for 4 orders, rows 1
        // to 4 map to indexes 0 to 3, and rows 0 and 5 return.
        if(position == 0 || position == fragment.entityGeneralOrderList.size()+1) {
            return;
        }

        EntityGeneralOrderList orderInfo = fragment.entityGeneralOrderList.get(position-1);
        fragment.startActivity(new Intent(BaseFragment.context, GeneralServiceRecordDetailActivity.class)
                .putExtra("orderId",orderInfo.orderId)
                .putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN));
    }
}
