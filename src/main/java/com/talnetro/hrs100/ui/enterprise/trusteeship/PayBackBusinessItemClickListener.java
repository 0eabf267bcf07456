/*
 * Opens the other-fee detail screen with type 6 and the tapped order entry; the intent differs
 * from those of the overdue-fee and pay-difference listeners only in that value.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.entity.EntityTrusteeshipOrderList;

/**
 * 代理在职其他业务 - 返费 - 跳转页面
 */
class PayBackBusinessItemClickListener implements AdapterView.OnItemClickListener {
    final PayBackBusinessFragment fragment;

    PayBackBusinessItemClickListener(PayBackBusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Skips the rows outside the list; with 1 entry, only position 1 opens a detail, reading
        // index 0.
        if(position == 0 || position == fragment.entityTrusteeshipOrderList.size()+1) {
            return;
        }

        EntityTrusteeshipOrderList orderInfo = fragment.entityTrusteeshipOrderList.get(position-1);
        fragment.startActivity(new Intent(BaseFragment.context, TrusteeshipOtherFeeDetailActivity.class)
                .putExtra("type",6)
                .putExtra("entityTrusteeshipOrderList",orderInfo));
    }
}
