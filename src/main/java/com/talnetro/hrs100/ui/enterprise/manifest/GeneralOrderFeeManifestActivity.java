/*
 * Lists the general service orders of one month in a paging list: paid orders for the HISTORY
 * manifest type, unpaid orders otherwise. page is 1 at start and on pull-to-refresh, and grows by
 * one on each load-more. loadData sends page with the month to the matching EnterpriseManifestApi
 * call. showLoadSuccess reads orderListDto or dto according to the same type. Both show methods
 * end the refresh on page 1 and the load-more on later pages.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.ServiceOrderAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dto.DtoSpecialServiceOrderList;
import com.talnetro.hrs100.entity.EntitySpecialServiceOrder;
import com.talnetro.hrs100.network.EnterpriseManifestApi;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 普通订单费用账单页面
 */
public class GeneralOrderFeeManifestActivity extends BaseActivity implements AutoListView.OnLoadListener,
        AutoListView.OnRefreshListener {

    @ViewInject(R.id.listViewManifest)
    AutoListView manifestListView;
    @ViewInject(R.id.relativeNoData)
    RelativeLayout noDataLayout;

    private String startDate;   //传过来的日期
    /**
     * The "manifestType" extra: HISTORY loads the paid orders, SHOULD_PAY (1) the unpaid ones.
     */
    int feeType;

    /**
     * A value of 1 means a fresh list: results replace orderList instead of being appended.
     */
    int page = 1;
    DtoSpecialServiceOrderList orderListDto;    //历史订单
    DtoSpecialServiceOrderList dto; //待缴纳订单
    List<EntitySpecialServiceOrder> orderList = new ArrayList<>();
    private ServiceOrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_order_fee_manifest);
        subTag = "普通订单费用账单页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        startDate = intent.getStringExtra("startDate");
        // A missing extra falls back to HISTORY.
        feeType = intent.getIntExtra("manifestType", ManifestType.HISTORY);

        adapter = new ServiceOrderAdapter(manifestListView, orderList, R.layout.list_item_general_order_fee);
        // This activity is both the refresh listener and the load-more listener; each only changes
        // page and reloads.
        manifestListView.setOnRefreshListener(this);
        manifestListView.setOnLoadListener(this);
        manifestListView.setAdapter(adapter);

        loadData();
    }

    @Override
    protected void initListener() {
        manifestListView.setOnItemClickListener(new GeneralOrderFeeItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
        }
    }

    final void loadData() {
        if (feeType == ManifestType.HISTORY) {
            EnterpriseManifestApi.getTimestamp().loadHistoryGeneralOrders(startDate, page,
                    new GeneralOrderFeeCallback(this, context));
        } else {
            EnterpriseManifestApi.getTimestamp().loadUnpaidGeneralOrders(startDate, page,
                    new GeneralOrderFeeLoadCallback(this, context));
        }
    }

    final void showLoadError() {
        // A failed first page clears the list and shows the no-data layout; a failed later page
        // keeps the rows already loaded.
        noDataLayout.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        if (page == 1) {
            orderList.clear();
            manifestListView.onRefreshComplete();
        } else {
            manifestListView.onLoadComplete();
        }
        manifestListView.setFooterState(0);
        adapter.refresh(orderList);
    }

    final void showLoadSuccess() {
        // Chosen by the same feeType test as loadData, and read without a null check, so that
        // field must be set before this call.
        DtoSpecialServiceOrderList result = feeType == ManifestType.HISTORY ? orderListDto : dto;
        noDataLayout.setVisibility(View.GONE);
        if (page == 1) {
            orderList.clear();
            manifestListView.onRefreshComplete();
        } else {
            manifestListView.onLoadComplete();
        }
        if (result.itemList != null) {
            orderList.addAll(result.itemList);
        }
        // Example: with totalCount 25 and pages bringing 10, 10 and 5 items, the second page gives
        // 20 < 25 and footer state 2; the third gives 25 >= 25 and footer state 1.
        if (orderList.size() >= result.totalCount) {
            manifestListView.setFooterState(1);
        } else {
            manifestListView.setFooterState(2);
        }
        adapter.refresh(orderList);
    }

    @Override
    public void onLoad() {
        // Asks for the next page; showLoadSuccess appends its rows.
        page++;
        loadData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }
}
