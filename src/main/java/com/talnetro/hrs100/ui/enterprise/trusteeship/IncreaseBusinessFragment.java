/*
 * Makes the business list show 增员 orders: it requests order type 1, shows the rows in a change
 * adapter set to change type 1, and gives 增员 click and load callbacks. Paging and display are left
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
 * 【托管】业务办理-增员
 */
public class IncreaseBusinessFragment extends TrusteeshipBusinessListFragment {

    public static final String TAG = "IncreaseBusinessFragment";

    @Override
    int orderType() {
        // The base class sends this value as the order type of every loadOrders request.
        return 1;
    }

    @Override
    MAdapter createAdapter(AutoListView list, List<EntityTrusteeshipOrderList> rows) {
        TrusteeshipOrderChangeAdapter adapter = new TrusteeshipOrderChangeAdapter(list, rows, R.layout.list_item_trusteeship_order_change);
        // This matches the order type above, so the adapter draws the rows as 增员 changes.
        adapter.setChangeType(1);
        return adapter;
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new IncreaseBusinessItemClickListener(this);
    }

    @Override
    HttpRequestCallback<DtoTrusteeshipOrderList> createLoadCallback() {
        return new IncreaseBusinessLoadCallback(this, context);
    }
}
