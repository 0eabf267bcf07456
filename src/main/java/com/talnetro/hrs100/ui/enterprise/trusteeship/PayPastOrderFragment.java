/*
 * Displays hosting work orders one page at a time from EnterpriseNetwork.getHostingOrderList,
 * using the accountId and nowID static fields of TrusteeshipServiceWorkOrderActivity and an empty
 * third argument. Refresh resets to page 1 and load-more advances it. successLoadData appends or
 * replaces rows in the shared list, and failureLoadData rolls pageIndex back. The static
 * needRefresh flag lets other code ask for a page-1 reload, which happens the next time this
 * fragment resumes.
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
 * @description 托管业务办理 以往欠款 工单
 */
@ContentView(R.layout.fragment_trusteeship_work_order)
public class PayPastOrderFragment extends BaseFragment implements AutoListView.OnLoadListener, AutoListView.OnRefreshListener {
    @SuppressWarnings("unused")
    public static final String TAG = "PayPastOrderFragment";

    @ViewInject(R.id.listViewOrder) // 列表
    private AutoListView listViewOrder;

    @ViewInject(R.id.relativeNoData) // 没有数据的布局控件
    private RelativeLayout relativeNoData;

    /**
     * Holds entityGeneralOrderList by reference; each refresh passes that list again after it has
     * been changed in place.
     */
    private TrusteeshipWorkOrderAdapter trusteeshipWorkOrderAdapter;

    /**
     * Expected to carry the latest response when successLoadData runs; its totalCount is text that
     * successLoadData parses as an int.
     */
    DtoGeneralOrderList dtoGeneralOrderList;
    int pageIndex = 1;
    /**
     * Rows of every page loaded so far, in request order.
     */
    List<EntityGeneralOrderList> entityGeneralOrderList = new ArrayList();

    // 当前类是否需要刷新
    public static boolean needRefresh = false;

    @Override
    protected void initData() {
        // Cleared on setup because the first load below already fetches fresh data, so a pending
        // request would only repeat it.
        needRefresh = false;
        trusteeshipWorkOrderAdapter = new TrusteeshipWorkOrderAdapter(listViewOrder,
                entityGeneralOrderList, R.layout.list_item_trusteeship_service_work_order);

        // 设置监听事件
        listViewOrder.setOnLoadListener(this);
        listViewOrder.setOnRefreshListener(this);
        listViewOrder.setAdapter(trusteeshipWorkOrderAdapter);
        loadList();
    }

    @Override
    protected void initListener() {
        listViewOrder.setOnItemClickListener(new PayPastOrderItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void loadList() {
        // Account and order ids are read from static fields each time, so a change there applies
        // to the next page or refresh.
        EnterpriseNetwork.getTimestamp().getHostingOrderList(TrusteeshipServiceWorkOrderActivity.accountId,
                TrusteeshipServiceWorkOrderActivity.nowID, "", pageIndex, new PayPastOrderLoadCallback(this, context));
    }

    /**
     * 加载失败后需要 刷新 界面
     */
    final void failureLoadData() {
        // 根据 当前查询的页码 判断是 上拉加载，或者 下拉刷新
        relativeNoData.setVisibility(pageIndex == 1 ? View.VISIBLE : View.GONE);
        // Page 1 failure empties the rows and shows the no-data layout; a later-page failure keeps
        // the rows and lowers pageIndex, so page 2 failing leaves pageIndex at 1.
        if (pageIndex == 1) {
            entityGeneralOrderList.clear();
            listViewOrder.onRefreshComplete(); // 设置 下拉刷新 完成状态
        } else {
            pageIndex--;
            listViewOrder.onLoadComplete(); // 设置 上拉加载 完成状态
        }
        listViewOrder.setFooterState(0); // 0 错误，1 最后一条数据， 2 正常加载状态
        trusteeshipWorkOrderAdapter.refresh(entityGeneralOrderList);
    }

    /**
     * 加载成功数据之后，刷新界面
     */
    final void successLoadData() {
        // 获取到值，通知界面进行适配
        relativeNoData.setVisibility(View.GONE);
        listViewOrder.setVisibility(View.VISIBLE);

        if (pageIndex == 1) {
            entityGeneralOrderList.clear();
            listViewOrder.onRefreshComplete(); // 设置 下拉刷新 完成状态
        } else {
            listViewOrder.onLoadComplete(); // 设置 上拉加载 完成状态
        }

        entityGeneralOrderList.addAll(dtoGeneralOrderList.itemList);

        // totalCount is parsed from a string here, e.g. 10 rows against "10" gives footer 1 and 10
        // rows against "30" gives footer 2.
        if (entityGeneralOrderList.size() >= Integer.parseInt(dtoGeneralOrderList.totalCount)) {
            listViewOrder.setFooterState(1); // 已经是最后一条数据
        } else {
            listViewOrder.setFooterState(2); // 正常状态
        }
        trusteeshipWorkOrderAdapter.refresh(entityGeneralOrderList);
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

    @Override
    public void onResume() {
        super.onResume();
        // The flag is static, so a set from anywhere is seen by whichever instance resumes next;
        // it is cleared before onRefresh, so one request causes one reload.
        if (needRefresh) {
            needRefresh = false;
            onRefresh();
        }
    }
}
