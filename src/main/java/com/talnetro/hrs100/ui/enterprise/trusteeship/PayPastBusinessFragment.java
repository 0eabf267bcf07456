/*
 * Lists orders from TrusteeshipApi.loadOrders with the value 4, page by page, using the filters
 * held in static fields of TrusteeshipBusinessHandleActivity. Pull-to-refresh restarts at page 1
 * and scrolling to the end requests the next page, both through loadList. successLoadData merges
 * the response held in dtoTrusteeshipOrderList into the shared row list, and failureLoadData rolls
 * back. The adapter, the footer state and the no-data layout are updated from the same pageIndex.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.view.View;
import android.widget.RelativeLayout;

import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.TrusteeshipHandleAdapter;
import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.dto.DtoTrusteeshipOrderList;
import com.talnetro.hrs100.entity.EntityTrusteeshipOrderList;
import com.talnetro.hrs100.network.TrusteeshipApi;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * @description 托管管理 以往欠款 业务办理
 */
@ContentView(R.layout.fragment_trusteeship_business_handle)
public class PayPastBusinessFragment extends BaseFragment implements AutoListView.OnLoadListener, AutoListView.OnRefreshListener {
    public static final String TAG = "PayPastBusinessFragment";

    @ViewInject(R.id.listViewBusiness) // 列表
    private AutoListView listViewBusiness;

    @ViewInject(R.id.relativeNoData) // 没有数据的布局控件
    private RelativeLayout relativeNoData;

    /**
     * Wraps entityTrusteeshipOrderList directly; refresh is always called with that same instance.
     */
    private TrusteeshipHandleAdapter trusteeshipPayPastAdapter;

    /**
     * Read by successLoadData for itemList and totalCount, so it has to be assigned before that
     * method is called.
     */
    DtoTrusteeshipOrderList dtoTrusteeshipOrderList;
    /**
     * Starts at 1 and is reset to 1 by onRefresh; onLoad raises it before the request is sent.
     */
    int pageIndex = 1;
    List<EntityTrusteeshipOrderList> entityTrusteeshipOrderList = new ArrayList();

    @Override
    protected void initData() {
        trusteeshipPayPastAdapter = new TrusteeshipHandleAdapter(listViewBusiness,
                entityTrusteeshipOrderList, R.layout.list_item_pay_past);

        // 设置监听事件
        listViewBusiness.setOnLoadListener(this);
        listViewBusiness.setOnRefreshListener(this);
        listViewBusiness.setAdapter(trusteeshipPayPastAdapter);

        loadList();
    }

    @Override
    protected void initListener() {
        listViewBusiness.setOnItemClickListener(new PayPastItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void loadList() {
        // The start date, account id and business tag come from static fields at call time, and 4
        // is passed unchanged to the request.
        TrusteeshipApi.getTimestamp().loadOrders(
                TrusteeshipBusinessHandleActivity.startDate, TrusteeshipBusinessHandleActivity.accountId,
                TrusteeshipBusinessHandleActivity.businessTag,
                4, pageIndex, new PayPastLoadCallback(this, context));
    }

    /**
     * 加载失败后需要 刷新 界面
     */
    final void failureLoadData() {
        // 根据 当前查询的页码 判断是 上拉加载，或者 下拉刷新
        relativeNoData.setVisibility(pageIndex == 1 ? View.VISIBLE : View.GONE);
        // On page 1 the old rows are dropped so the no-data layout is not shown under stale data;
        // on later pages the loaded rows stay and pageIndex is lowered by one, so a retry repeats
        // the failed page.
        if (pageIndex == 1) {
            entityTrusteeshipOrderList.clear();
            listViewBusiness.onRefreshComplete(); // 设置 下拉刷新 完成状态
        } else {
            listViewBusiness.onLoadComplete(); // 设置 上拉加载 完成状态
            pageIndex--;
        }
        listViewBusiness.setFooterState(0); // 0 错误，1 最后一条数据， 2 正常加载状态
        trusteeshipPayPastAdapter.refresh(entityTrusteeshipOrderList);
    }

    /**
     * 加载成功数据之后，刷新界面
     */
    final void successLoadData() {
        // 获取到值，通知界面进行适配
        relativeNoData.setVisibility(View.GONE);
        listViewBusiness.setVisibility(View.VISIBLE);

        // Page 1 clears before adding the new rows, while later pages keep what is already loaded.
        if (pageIndex == 1) {
            entityTrusteeshipOrderList.clear();
            listViewBusiness.onRefreshComplete(); // 设置 下拉刷新 完成状态
        } else {
            listViewBusiness.onLoadComplete(); // 设置 上拉加载 完成状态
        }

        entityTrusteeshipOrderList.addAll(dtoTrusteeshipOrderList.itemList);

        // Rows loaded so far are compared with the server total, e.g. 40 of 40 gives footer 1 and
        // 20 of 40 gives footer 2.
        if (entityTrusteeshipOrderList.size() >= dtoTrusteeshipOrderList.totalCount) {
            listViewBusiness.setFooterState(1); // 已经是最后一条数据
        } else {
            listViewBusiness.setFooterState(2); // 正常状态
        }
        trusteeshipPayPastAdapter.refresh(entityTrusteeshipOrderList);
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
     * 重新加载新数据
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadList();
    }

}
