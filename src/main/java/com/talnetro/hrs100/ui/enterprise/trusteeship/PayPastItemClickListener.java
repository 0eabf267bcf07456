/*
 * Opens the pay-past detail screen for a tapped row, passing the full order entry as an extra.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.entity.EntityTrusteeshipOrderList;

/**
 * 代理在职补缴   - 跳转页面
 */
class PayPastItemClickListener implements AdapterView.OnItemClickListener {
    final PayPastBusinessFragment fragment;

    PayPastItemClickListener(PayPastBusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows 0 and size+1 are ignored; with 2 entries, row 2 opens index 1 and row 3 returns.
        if(position == 0 || position == fragment.entityTrusteeshipOrderList.size()+1) {
            return;
        }

        // The entry is taken from the fragment's list as it stands at the moment of the tap.
        EntityTrusteeshipOrderList orderInfo = fragment.entityTrusteeshipOrderList.get(position-1);
        fragment.startActivity(new Intent(BaseFragment.context, TrusteeshipPayPastDetailActivity.class).putExtra("entityTrusteeshipOrderList",orderInfo));
    }
}
