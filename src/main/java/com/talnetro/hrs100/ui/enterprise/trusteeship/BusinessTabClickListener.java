/*
 * Reacts to taps on the business tab strip by telling the activity which tab was chosen and
 * scrolling the strip so that tab comes into view.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.support.v7.widget.RecyclerView;

import com.talnetro.hrs100.view.RecyclerItemClickListener;

/**
 * 委托业务列表详情Tab
 */
class BusinessTabClickListener extends RecyclerItemClickListener {
    final TrusteeshipBusinessHandleActivity activity;

    BusinessTabClickListener(TrusteeshipBusinessHandleActivity businessHandleActivity, RecyclerView recyclerView) {
        super(recyclerView);
        activity = businessHandleActivity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder) {
        // The same adapter position is both the tab index handed to the activity and the scroll
        // target.
        int position = viewHolder.getAdapterPosition();
        activity.tabRefreshAdapter(position);
        activity.recyclerViewBusinessTab.smoothScrollToPosition(position);
    }
}
