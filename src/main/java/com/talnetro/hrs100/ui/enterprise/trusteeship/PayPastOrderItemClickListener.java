/*
 * Opens the general service record detail for a tapped pay-past work order, passing its order id
 * and the enterprise token type.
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
 * 代理补缴 -》补缴工单 跳转页面
 */
class PayPastOrderItemClickListener implements AdapterView.OnItemClickListener {
    final PayPastOrderFragment fragment;

    PayPastOrderItemClickListener(PayPastOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows outside the list are skipped because the lookup subtracts one; with 3 orders, rows
        // 1 to 3 read indexes 0 to 2, and rows 0 and 4 return.
        if(position == 0 || position == fragment.entityGeneralOrderList.size()+1) {
            return;
        }

        EntityGeneralOrderList orderInfo = fragment.entityGeneralOrderList.get(position-1);
        fragment.startActivity(new Intent(BaseFragment.context, GeneralServiceRecordDetailActivity.class)
                .putExtra("orderId",orderInfo.orderId)
                .putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN));
    }
}
