/*
 * Opens the other-fee detail screen with type 5 for the tapped order row, sending the whole entry;
 * the same screen serves the pay-back and overdue-fee lists with types 6 and 7.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.entity.EntityTrusteeshipOrderList;

/**
 * 代理在职其他业务 - 补差 - 跳转页面
 */
class PayDifferenceItemClickListener implements AdapterView.OnItemClickListener {
    final PayDifferenceBusinessFragment fragment;

    PayDifferenceItemClickListener(PayDifferenceBusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position minus one indexes the list, so positions 0 and size+1 are rejected first.
        if(position == 0 || position == fragment.entityTrusteeshipOrderList.size()+1) {
            return;
        }

        EntityTrusteeshipOrderList orderInfo = fragment.entityTrusteeshipOrderList.get(position-1);
        fragment.startActivity(new Intent(BaseFragment.context, TrusteeshipOtherFeeDetailActivity.class)
                .putExtra("type",5)
                .putExtra("entityTrusteeshipOrderList",orderInfo));
    }
}
