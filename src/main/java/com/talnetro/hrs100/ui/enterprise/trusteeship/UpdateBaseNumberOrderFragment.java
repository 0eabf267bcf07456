/*
 * Shows the paged list of base-change service work orders for the work order screen's current
 * account and business ID. initData binds the adapter and loads page 1. Refresh and load-more
 * change pageIndex and request again with a WorkOrderListLoadCallback, and successLoadData or
 * failureLoadData apply the result. The static needRefresh flag lets other code ask for a reload,
 * which runs on the next onResume.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.view.View;
import android.widget.RelativeLayout;

import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.TrusteeshipWorkOrderAdapter;
import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.dto.DtoGeneralOrderList;
import com.talnetro.hrs100.entity.EntityGeneralOrderList;
import com.talnetro.hrs100.network.EnterpriseNetwork;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 【托管】服务工单-改基数
 */
@ContentView(R.layout.fragment_trusteeship_work_order)
public class UpdateBaseNumberOrderFragment extends BaseFragment implements AutoListView.OnLoadListener, AutoListView.OnRefreshListener {

    public static final String TAG = "UpdateBaseNumberOrderFragment";

    @ViewInject(R.id.listViewOrder)
    private AutoListView listViewOrder;

    @ViewInject(R.id.relativeNoData)
    private RelativeLayout relativeNoData;

    private TrusteeshipWorkOrderAdapter trusteeshipWorkOrderAdapter;

    DtoGeneralOrderList dtoGeneralOrderList;

    int pageIndex = 1;

    List<EntityGeneralOrderList> entityGeneralOrderList = new ArrayList<>();

    // 是否需要刷新
    public static boolean needRefresh = false;

    @Override
    protected void initData() {
        // The flag is cleared because loadList below fetches page 1 anyway, so a pending reload
        // request would be redundant.
        needRefresh = false;
        trusteeshipWorkOrderAdapter = new TrusteeshipWorkOrderAdapter(listViewOrder, entityGeneralOrderList, R.layout.list_item_trusteeship_service_work_order);
        listViewOrder.setOnLoadListener(this);
        listViewOrder.setOnRefreshListener(this);
        listViewOrder.setAdapter(trusteeshipWorkOrderAdapter);

        loadList();
    }

    @Override
    protected void initListener() {
        listViewOrder.setOnItemClickListener(new WorkOrderItemClickListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    // 加载数据
    private void loadList() {
        // accountId and nowID are read from TrusteeshipServiceWorkOrderActivity's static fields
        // when the request is made, so the business ID is whatever the work order screen set last.
        EnterpriseNetwork.getTimestamp().getHostingOrderList(TrusteeshipServiceWorkOrderActivity.accountId,
                TrusteeshipServiceWorkOrderActivity.nowID,"", pageIndex, new WorkOrderListLoadCallback(this, context));
    }

    /**
     * Page 1 empties the list on failure and shows the no-data view, while later pages keep their
     * rows.
     */
    final void failureLoadData() {
        relativeNoData.setVisibility(pageIndex == 1 ? View.VISIBLE : View.GONE);
        if (pageIndex == 1) {
            entityGeneralOrderList.clear();
            listViewOrder.onRefreshComplete();
        } else {
            // Stepping back means the next onLoad requests the same page again; a failure on page
            // 2 leaves pageIndex at 1.
            pageIndex -= 1;
            listViewOrder.onLoadComplete();
        }

        listViewOrder.setFooterState(0);
        trusteeshipWorkOrderAdapter.refresh(entityGeneralOrderList);
    }

    /**
     * Expects dtoGeneralOrderList to hold the response for pageIndex. Page 1 replaces the rows,
     * and later pages append to them.
     */
    final void successLoadData() {
        relativeNoData.setVisibility(View.GONE);
        listViewOrder.setVisibility(View.VISIBLE);

        if (pageIndex == 1) {
            entityGeneralOrderList.clear();
            listViewOrder.onRefreshComplete();
        } else {
            listViewOrder.onLoadComplete();
        }

        entityGeneralOrderList.addAll(dtoGeneralOrderList.itemList);
        // totalCount is a string, so it is parsed first, and a value that is not a decimal integer
        // throws NumberFormatException. With totalCount "12" and 12 rows loaded, the footer gets
        // state 1; with fewer rows it gets state 2.
        if (entityGeneralOrderList.size() >= Integer.parseInt(dtoGeneralOrderList.totalCount)) {
            listViewOrder.setFooterState(1);
        } else {
            listViewOrder.setFooterState(2);
        }
        trusteeshipWorkOrderAdapter.refresh(entityGeneralOrderList);
    }

    @Override
    public void onLoad() {
        pageIndex += 1;
        loadList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 如果需要刷新， 则刷新列表
        if (needRefresh) {
            needRefresh = false;
            onRefresh();
        }
    }
}
