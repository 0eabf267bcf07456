/*
 * Shows a paged, pull-to-refresh list of orders fetched from TrusteeshipApi.loadOrders with the
 * value 5, filtered by the static startDate, accountId and businessTag of
 * TrusteeshipBusinessHandleActivity. onRefresh resets pageIndex to 1 and onLoad advances it, and
 * both then call loadList. successLoadData and failureLoadData apply the outcome of that request.
 * They share pageIndex, the row list and the adapter: page 1 replaces the rows and later pages
 * append to them.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.view.View;
import android.widget.RelativeLayout;

import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.TrusteeshipFeeOrderAdapter;
import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.dto.DtoTrusteeshipOrderList;
import com.talnetro.hrs100.entity.EntityTrusteeshipOrderList;
import com.talnetro.hrs100.network.TrusteeshipApi;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * @description 托管管理 差额缴费 业务办理
 */
@ContentView(R.layout.fragment_trusteeship_business_handle)
public class PayDifferenceBusinessFragment extends BaseFragment
        implements AutoListView.OnLoadListener, AutoListView.OnRefreshListener {
    public static final String TAG = "PayDifferenceBusinessFragment";

    @ViewInject(R.id.listViewBusiness) // 列表
    private AutoListView listViewBusiness;

    @ViewInject(R.id.relativeNoData) // 没有数据的布局控件
    private RelativeLayout relativeNoData;

    /**
     * Built over entityTrusteeshipOrderList itself, and every refresh hands that same list back,
     * so the list and the adapter stay in step.
     */
    private TrusteeshipFeeOrderAdapter trusteeshipPayBackAdapter;

    /**
     * Must hold the latest response before successLoadData runs, because that method reads
     * itemList and totalCount from it without a null check.
     */
    DtoTrusteeshipOrderList dtoTrusteeshipOrderList;
    /**
     * One-based page of the current request; a failed later page steps it back, so the next onLoad
     * asks for that page again.
     */
    int pageIndex = 1;
    List<EntityTrusteeshipOrderList> entityTrusteeshipOrderList = new ArrayList();

    @Override
    protected void initData() {
        trusteeshipPayBackAdapter = new TrusteeshipFeeOrderAdapter(listViewBusiness, entityTrusteeshipOrderList,
                R.layout.list_item_pay_back);

        // 设置监听事件
        listViewBusiness.setOnLoadListener(this);
        listViewBusiness.setOnRefreshListener(this);

        // The same literal 5 is also the fourth argument of loadOrders in loadList.
        trusteeshipPayBackAdapter.setPaymentType(5);
        listViewBusiness.setAdapter(trusteeshipPayBackAdapter);

        // The first request runs with pageIndex 1, so its result replaces the rows instead of
        // appending.
        loadList();
    }

    @Override
    protected void initListener() {
        listViewBusiness.setOnItemClickListener(new PayDifferenceItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void loadList() {
        // The static fields are read at each call, so values changed on
        // TrusteeshipBusinessHandleActivity take effect on the next refresh or load.
        TrusteeshipApi.getTimestamp().loadOrders(
                TrusteeshipBusinessHandleActivity.startDate, TrusteeshipBusinessHandleActivity.accountId,
                TrusteeshipBusinessHandleActivity.businessTag,
                5, pageIndex, new PayDifferenceLoadCallback(this, context));
    }

    /**
     * 加载失败后需要 刷新 界面
     */
    final void failureLoadData() {
        // 根据 当前查询的页码 判断是 上拉加载，或者 下拉刷新
        relativeNoData.setVisibility(pageIndex == 1 ? View.VISIBLE : View.GONE);
        // Example: if page 3 fails, pageIndex drops to 2 and the rows from pages 1 and 2 stay; if
        // page 1 fails, the rows are emptied and the no-data layout stays shown.
        if (pageIndex == 1) {
            entityTrusteeshipOrderList.clear();
            listViewBusiness.onRefreshComplete(); // 设置 下拉刷新 完成状态
        } else {
            listViewBusiness.onLoadComplete(); // 设置 上拉加载 完成状态
            pageIndex--;
        }
        listViewBusiness.setFooterState(0); // 0 错误，1 最后一条数据， 2 正常加载状态
        trusteeshipPayBackAdapter.refresh(entityTrusteeshipOrderList);
    }

    /**
     * 加载成功数据之后，刷新界面
     */
    final void successLoadData() {
        // 获取到值，通知界面进行适配
        relativeNoData.setVisibility(View.GONE);
        listViewBusiness.setVisibility(View.VISIBLE);

        if (pageIndex == 1) {
            entityTrusteeshipOrderList.clear();
            listViewBusiness.onRefreshComplete(); // 设置 下拉刷新 完成状态
        } else {
            listViewBusiness.onLoadComplete(); // 设置 上拉加载 完成状态
        }

        entityTrusteeshipOrderList.addAll(dtoTrusteeshipOrderList.itemList);

        // Example: 20 rows after page 1 with totalCount 25 gives footer 2, and a page 2 of 5 rows
        // makes 25 >= 25 and gives footer 1; an empty reply with totalCount 0 also gives 1.
        if (entityTrusteeshipOrderList.size() >= dtoTrusteeshipOrderList.totalCount) {
            listViewBusiness.setFooterState(1); // 已经是最后一条数据
        } else {
            listViewBusiness.setFooterState(2); // 正常状态
        }
        trusteeshipPayBackAdapter.refresh(entityTrusteeshipOrderList);
    }

    /**
     * 加载更多的数据
     */
    @Override
    public void onLoad() {
        pageIndex++;
        loadList();
    }

    /**
     * 重新加载新的数据
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadList();
    }
}
