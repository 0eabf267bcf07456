/*
 * Shows the paged list of base-change orders on the trusteeship business screen. initData binds
 * the adapter to entityTrusteeshipOrderList and loads page 1. Pull-to-refresh resets pageIndex to
 * 1 and load-more advances it, and each request goes out with a BusinessListLoadCallback.
 * successLoadData and failureLoadData then update the rows, the no-data view and the footer for
 * the page in pageIndex.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.view.View;
import android.widget.RelativeLayout;

import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.TrusteeshipOrderAdapter;
import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.dto.DtoTrusteeshipOrderList;
import com.talnetro.hrs100.entity.EntityTrusteeshipOrderList;
import com.talnetro.hrs100.network.TrusteeshipApi;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 【托管】业务办理-改基数
 */
@ContentView(R.layout.fragment_trusteeship_business_handle)
public class UpdateBaseNumberBusinessFragment extends BaseFragment implements AutoListView.OnLoadListener, AutoListView.OnRefreshListener {

    public static final String TAG = "UpdateBaseNumberBusinessFragment";

    @ViewInject(R.id.listViewBusiness)
    private AutoListView listViewBusiness;

    @ViewInject(R.id.relativeNoData)
    private RelativeLayout relativeNoData;

    private TrusteeshipOrderAdapter trusteeshipChageBaseNumberAdapter;

    DtoTrusteeshipOrderList dtoTrusteeshipOrderList;

    /**
     * 1-based page number of the latest request. onLoad raises it before requesting, and
     * failureLoadData lowers it again for pages after the first.
     */
    int pageIndex = 1;

    /**
     * The adapter is given this same list, which is cleared and extended in place rather than
     * replaced.
     */
    List<EntityTrusteeshipOrderList> entityTrusteeshipOrderList = new ArrayList<>();

    @Override
    protected void initData() {

        trusteeshipChageBaseNumberAdapter = new TrusteeshipOrderAdapter(listViewBusiness, entityTrusteeshipOrderList, R.layout.list_item_change_base_number);
        listViewBusiness.setOnLoadListener(this);
        listViewBusiness.setOnRefreshListener(this);
        listViewBusiness.setAdapter(trusteeshipChageBaseNumberAdapter);

        loadList();
    }

    @Override
    protected void initListener() {
        listViewBusiness.setOnItemClickListener(new ChangeBaseNumberItemClickListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    // 加载数据
    private void loadList() {
        // Account, start date and business type are read from TrusteeshipBusinessHandleActivity's
        // static fields at each request, so they follow whatever that screen set last.
        TrusteeshipApi.getTimestamp().loadOrders(TrusteeshipBusinessHandleActivity.startDate, TrusteeshipBusinessHandleActivity.accountId,
                TrusteeshipBusinessHandleActivity.businessTag, 3, pageIndex, new BusinessListLoadCallback(this, context));
    }

    /**
     * On failure page 1 empties the list and shows the no-data view, while later pages keep the
     * rows already loaded. The footer is set to state 0.
     */
    final void failureLoadData() {
        relativeNoData.setVisibility(pageIndex == 1 ? View.VISIBLE : View.GONE);
        if (pageIndex == 1) {
            entityTrusteeshipOrderList.clear();
            listViewBusiness.onRefreshComplete();
        } else {
            listViewBusiness.onLoadComplete();
            // Stepping back lets the next onLoad request the failed page again: if page 3 fails,
            // pageIndex returns to 2 and the next load asks for 3.
            pageIndex -= 1;
        }

        listViewBusiness.setFooterState(0);
        trusteeshipChageBaseNumberAdapter.refresh(entityTrusteeshipOrderList);
    }

    /**
     * Expects dtoTrusteeshipOrderList to hold the response for pageIndex. Page 1 replaces the
     * rows, and later pages append to them.
     */
    final void successLoadData() {
        relativeNoData.setVisibility(View.GONE);
        listViewBusiness.setVisibility(View.VISIBLE);

        if (pageIndex == 1) {
            entityTrusteeshipOrderList.clear();
            listViewBusiness.onRefreshComplete();
        } else {
            listViewBusiness.onLoadComplete();
        }

        entityTrusteeshipOrderList.addAll(dtoTrusteeshipOrderList.itemList);
        // With totalCount 25, the first 20 rows give footer state 2, and 5 more rows reach 25 and
        // give state 1.
        if (entityTrusteeshipOrderList.size() >= dtoTrusteeshipOrderList.totalCount) {
            listViewBusiness.setFooterState(1);
        } else {
            listViewBusiness.setFooterState(2);
        }
        trusteeshipChageBaseNumberAdapter.refresh(entityTrusteeshipOrderList);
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
}
