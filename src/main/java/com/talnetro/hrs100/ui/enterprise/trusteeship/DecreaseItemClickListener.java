/*
 * Opens the decrease-order detail screen for a tapped row of DecreaseBusinessFragment's order
 * list, passing the chosen order in the intent.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.entity.EntityTrusteeshipOrderList;

class DecreaseItemClickListener implements AdapterView.OnItemClickListener {

    final DecreaseBusinessFragment fragment;

    DecreaseItemClickListener(DecreaseBusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 跳过列表头和尾
        if (position == 0 || position == fragment.entityTrusteeshipOrderList.size() + 1) {
            return;
        }

        // The position is shifted by one to account for the header, so with 3 orders, positions 1
        // to 3 map to indexes 0 to 2.
        EntityTrusteeshipOrderList orderList = fragment.entityTrusteeshipOrderList.get(position - 1);

        fragment.startActivity(new Intent(BaseFragment.context, TrusteeshipDecreaseDetailActivity.class)
                .putExtra("entityTrusteeshipOrderList", orderList));
    }
}
