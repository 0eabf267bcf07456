/*
 * Opens the other-fee detail screen for a tapped order row with type 7; the pay-back and
 * pay-difference listeners open the same screen with 6 and 5.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.entity.EntityTrusteeshipOrderList;

/**
 * 代理在职其他业务 - 滞纳金 - 跳转页面
 */
class OverdueFeeBusinessItemClickListener implements AdapterView.OnItemClickListener {
    final OverdueFeeBusinessFragment fragment;

    OverdueFeeBusinessItemClickListener(OverdueFeeBusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows 0 and size+1 carry no entry, so they return before the lookup at position minus
        // one, which would be out of range for them.
        if(position == 0 || position == fragment.entityTrusteeshipOrderList.size()+1) {
            return;
        }

        EntityTrusteeshipOrderList orderInfo = fragment.entityTrusteeshipOrderList.get(position-1);
        fragment.startActivity(new Intent(BaseFragment.context, TrusteeshipOtherFeeDetailActivity.class)
                .putExtra("type",7)
                .putExtra("entityTrusteeshipOrderList",orderInfo));
    }
}
