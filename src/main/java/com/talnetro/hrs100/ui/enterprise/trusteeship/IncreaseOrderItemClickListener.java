/*
 * Turns a tap on the fragment's order list into a general service record detail screen for that
 * order, opened with the enterprise token type.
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
 * 代理在职增员 -》增员详情 跳转页面
 */
class IncreaseOrderItemClickListener implements AdapterView.OnItemClickListener {
    final IncreaseOrderFragment fragment;

    IncreaseOrderItemClickListener(IncreaseOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against the two rows that sit outside the list; with 5 orders, positions 0 and 6
        // return, and position 3 reads index 2.
        if(position == 0 || position == fragment.entityGeneralOrderList.size()+1) {
            return;
        }

        EntityGeneralOrderList orderInfo = fragment.entityGeneralOrderList.get(position-1);
        fragment.startActivity(new Intent(BaseFragment.context, GeneralServiceRecordDetailActivity.class)
                .putExtra("orderId",orderInfo.orderId)
                .putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN));
    }
}
