/*
 * Makes the business list show 滞纳金 orders: it requests order type 7, shows the rows in a fee
 * adapter with payment type 7, and gives 滞纳金 click and load callbacks. Paging and display are left
 * to TrusteeshipBusinessListFragment.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.widget.AdapterView;

import com.dxl.utils.view.AutoListView;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.TrusteeshipFeeOrderAdapter;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoTrusteeshipOrderList;
import com.talnetro.hrs100.entity.EntityTrusteeshipOrderList;

import java.util.List;

/**
 * 【托管】业务办理-滞纳金
 */
public class OverdueFeeBusinessFragment extends TrusteeshipBusinessListFragment {

    public static final String TAG = "OverdueFeeBusinessFragment";

    @Override
    int orderType() {
        // The base class sends this value as the order type of every loadOrders request.
        return 7;
    }

    @Override
    MAdapter createAdapter(AutoListView list, List<EntityTrusteeshipOrderList> rows) {
        TrusteeshipFeeOrderAdapter adapter = new TrusteeshipFeeOrderAdapter(list, rows, R.layout.list_item_pay_back);
        // This matches the order type above; the 退费 list uses the same adapter and layout with
        // type 6.
        adapter.setPaymentType(7);
        return adapter;
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new OverdueFeeBusinessItemClickListener(this);
    }

    @Override
    HttpRequestCallback<DtoTrusteeshipOrderList> createLoadCallback() {
        return new OverdueFeeBusinessLoadCallback(this, context);
    }
}
