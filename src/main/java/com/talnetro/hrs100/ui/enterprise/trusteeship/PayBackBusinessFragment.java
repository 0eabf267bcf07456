/*
 * Makes the business list show 退费 orders: it requests order type 6, shows the rows in a fee
 * adapter with payment type 6, and gives 退费 click and load callbacks. Paging and display are left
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
 * 【托管】业务办理-退费
 */
public class PayBackBusinessFragment extends TrusteeshipBusinessListFragment {

    public static final String TAG = "PayBackBusinessFragment";

    @Override
    int orderType() {
        // The base class sends this value as the order type of every loadOrders request.
        return 6;
    }

    @Override
    MAdapter createAdapter(AutoListView list, List<EntityTrusteeshipOrderList> rows) {
        TrusteeshipFeeOrderAdapter adapter = new TrusteeshipFeeOrderAdapter(list, rows, R.layout.list_item_pay_back);
        // This matches the order type above; the 滞纳金 list uses the same adapter and layout with
        // type 7.
        adapter.setPaymentType(6);
        return adapter;
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new PayBackBusinessItemClickListener(this);
    }

    @Override
    HttpRequestCallback<DtoTrusteeshipOrderList> createLoadCallback() {
        return new PayBackBusinessLoadCallback(this, context);
    }
}
