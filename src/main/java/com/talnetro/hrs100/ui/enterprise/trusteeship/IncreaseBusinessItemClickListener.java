/*
 * Opens the increase detail screen for a tapped row, handing over the whole order entry as an
 * extra rather than only its id.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.entity.EntityTrusteeshipOrderList;

/**
 * 代理在职增员 - 跳转页面
 */
class IncreaseBusinessItemClickListener implements AdapterView.OnItemClickListener {
    final IncreaseBusinessFragment fragment;

    IncreaseBusinessItemClickListener(IncreaseBusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 and the row right after the last entry are not backed by the list; for 4 entries,
        // those are rows 0 and 5.
        if(position == 0 || position == fragment.entityTrusteeshipOrderList.size()+1) {
            return;
        }

        EntityTrusteeshipOrderList orderInfo = fragment.entityTrusteeshipOrderList.get(position-1);
        fragment.startActivity(new Intent(BaseFragment.context, TrusteeshipIncreaseDetailActivity.class)
                .putExtra("entityTrusteeshipOrderList",orderInfo));
    }
}
