/*
 * Opens the change-base-number detail screen for the order row the user taps in the fragment's
 * list. The selected EntityTrusteeshipOrderList is passed as the intent extra
 * entityTrusteeshipOrderList.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.entity.EntityTrusteeshipOrderList;

class ChangeBaseNumberItemClickListener implements AdapterView.OnItemClickListener {
    final UpdateBaseNumberBusinessFragment fragment;

    ChangeBaseNumberItemClickListener(UpdateBaseNumberBusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 and size+1 lie outside the data and open nothing. Data row p maps to list
        // index p-1, so with 3 orders, positions 1 to 3 open orders 0 to 2.
        if (position != 0 && position != fragment.entityTrusteeshipOrderList.size() + 1) {
            EntityTrusteeshipOrderList order = fragment.entityTrusteeshipOrderList.get(position - 1);
            fragment.startActivity(new Intent(BaseFragment.context, TrusteeshipChangeBaseNumberDetailActivity.class)
                    .putExtra("entityTrusteeshipOrderList", order));
        }
    }
}
