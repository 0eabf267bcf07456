/*
 * Makes the business list show 减员 orders: it requests order type 2, shows the rows in a change
 * adapter set to change type 2, and gives 减员 click and load callbacks. Paging and display are left
 * to TrusteeshipBusinessListFragment.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.widget.AdapterView;

import com.dxl.utils.view.AutoListView;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.TrusteeshipOrderChangeAdapter;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoTrusteeshipOrderList;
import com.talnetro.hrs100.entity.EntityTrusteeshipOrderList;

import java.util.List;

/**
 * 【托管】业务办理-减员
 */
public class DecreaseBusinessFragment extends TrusteeshipBusinessListFragment {

    public static final String TAG = "DecreaseBusinessFragment";

    @Override
    int orderType() {
        // The base class sends this value as the order type of every loadOrders request.
        return 2;
    }

    @Override
    MAdapter createAdapter(AutoListView list, List<EntityTrusteeshipOrderList> rows) {
        TrusteeshipOrderChangeAdapter adapter = new TrusteeshipOrderChangeAdapter(list, rows, R.layout.list_item_trusteeship_order_change);
        // This matches the order type above, so the adapter draws the rows as 减员 changes.
        adapter.setChangeType(2);
        return adapter;
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new DecreaseItemClickListener(this);
    }

    @Override
    HttpRequestCallback<DtoTrusteeshipOrderList> createLoadCallback() {
        return new DecreaseBusinessLoadCallback(this, context);
    }
}
