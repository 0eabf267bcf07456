/*
 * Opens the general service record detail for a tapped work order row, sending the order id and
 * the enterprise token type; rows without a list entry are ignored.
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
 * 代理在职减少 -》减少工单 跳转页面
 */
class DecreaseOrderItemClickListener implements AdapterView.OnItemClickListener {
    final DecreaseOrderFragment fragment;

    DecreaseOrderItemClickListener(DecreaseOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list is offset by one: with 2 orders, rows 1 and 2 read indexes 0 and 1, while rows
        // 0 and 3 return early.
        if(position == 0 || position == fragment.entityGeneralOrderList.size()+1) {
            return;
        }

        EntityGeneralOrderList orderInfo = fragment.entityGeneralOrderList.get(position-1);
        fragment.startActivity(new Intent(BaseFragment.context, GeneralServiceRecordDetailActivity.class)
                .putExtra("orderId",orderInfo.orderId)
                .putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN));
    }
}
