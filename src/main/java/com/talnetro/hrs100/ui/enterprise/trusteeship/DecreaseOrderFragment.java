/*
 * Supplies the 减员 work-order list with its click and load callbacks. Its static needRefresh lets
 * another page ask for a reload, and the base class reads and clears it through takeNeedRefresh.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.widget.AdapterView;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneralOrderList;

/**
 * 【托管】服务工单-减员
 */
public class DecreaseOrderFragment extends TrusteeshipWorkOrderListFragment {

    public static final String TAG = "DecreaseOrderFragment";

    // 新建工单后置为 true，下次显示时刷新列表
    public static boolean needRefresh = false;

    @Override
    boolean takeNeedRefresh() {
        // The flag is read and then cleared, so setting it once causes at most one reload.
        boolean refresh = needRefresh;
        needRefresh = false;
        return refresh;
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new DecreaseOrderItemClickListener(this);
    }

    @Override
    HttpRequestCallback<DtoGeneralOrderList> createLoadCallback() {
        return new DecreaseOrderLoadCallback(this, context);
    }
}
