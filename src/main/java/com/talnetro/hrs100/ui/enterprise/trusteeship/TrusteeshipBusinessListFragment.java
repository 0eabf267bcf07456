/*
 * Pages through the orders of one type in 托管 business handling. The month, account and business
 * tag are read from static fields of TrusteeshipBusinessHandleActivity at each request, so they
 * must be set before this fragment loads. initData builds the subclass's adapter on
 * entityTrusteeshipOrderList and loads page 1. Pulling to refresh resets pageIndex to 1, and
 * loading more raises it before the request. successLoadData reads dtoTrusteeshipOrderList, so
 * that field must hold the new page before it is called.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.dxl.utils.view.AutoListView;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoTrusteeshipOrderList;
import com.talnetro.hrs100.entity.EntityTrusteeshipOrderList;
import com.talnetro.hrs100.network.TrusteeshipApi;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 【托管】业务办理中一种订单类型的分页列表 (增员、减员、退费、滞纳金); 子类给出订单类型、适配器、点击和加载回调
 */
@ContentView(R.layout.fragment_trusteeship_business_handle)
public abstract class TrusteeshipBusinessListFragment extends BaseFragment implements AutoListView.OnLoadListener, AutoListView.OnRefreshListener {

    @ViewInject(R.id.listViewBusiness) // 列表
    private AutoListView listViewBusiness;

    @ViewInject(R.id.relativeNoData) // 没有数据的布局控件
    private RelativeLayout relativeNoData;

    private MAdapter adapter;

    DtoTrusteeshipOrderList dtoTrusteeshipOrderList;
    /**
     * This is the page of the request in flight; it is changed before loadList and only moved back
     * on a failed load-more.
     */
    int pageIndex = 1;
    /**
     * The adapter is built on this list, and both load methods clear or extend this same object in
     * place.
     */
    List<EntityTrusteeshipOrderList> entityTrusteeshipOrderList = new ArrayList<>();

    /** 订单类型 (1 增员, 2 减员, 6 退费, 7 滞纳金) */
    abstract int orderType();

    abstract MAdapter createAdapter(AutoListView list, List<EntityTrusteeshipOrderList> rows);

    abstract AdapterView.OnItemClickListener createItemClickListener();

    abstract HttpRequestCallback<DtoTrusteeshipOrderList> createLoadCallback();

    @Override
    protected void initData() {
        // The subclass decides the adapter type and row layout, but the list it wraps is always
        // this fragment's.
        adapter = createAdapter(listViewBusiness, entityTrusteeshipOrderList);
        listViewBusiness.setOnLoadListener(this);
        listViewBusiness.setOnRefreshListener(this);
        listViewBusiness.setAdapter(adapter);

        loadList();
    }

    @Override
    protected void initListener() {
        listViewBusiness.setOnItemClickListener(createItemClickListener());
    }

    @Override
    public void onClick(View v) {
    }

    private void loadList() {
        // 月份、账户和业务类型取自 TrusteeshipBusinessHandleActivity
        TrusteeshipApi.getTimestamp().loadOrders(TrusteeshipBusinessHandleActivity.startDate,
                TrusteeshipBusinessHandleActivity.accountId, TrusteeshipBusinessHandleActivity.businessTag,
                orderType(), pageIndex, createLoadCallback());
    }

    /**
     * 加载失败后刷新界面：第 1 页清空列表，之后的页保留已加载的数据
     */
    final void failureLoadData() {
        // The no-data view appears only when page 1 fails; a failed later page keeps the rows
        // already shown.
        relativeNoData.setVisibility(pageIndex == 1 ? View.VISIBLE : View.GONE);
        if (pageIndex == 1) {
            entityTrusteeshipOrderList.clear();
            listViewBusiness.onRefreshComplete();
        } else {
            listViewBusiness.onLoadComplete();
            // This undoes the raise made in onLoad, so the next load-more asks for the same page
            // again; for example, a failed page 3 sets pageIndex back to 2, and the next onLoad
            // asks for 3.
            pageIndex--;
        }
        listViewBusiness.setFooterState(0); // 0 错误，1 最后一条数据， 2 正常加载状态
        adapter.refresh(entityTrusteeshipOrderList);
    }

    /**
     * 加载成功后刷新界面：第 1 页替换列表，之后的页追加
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
        // For example, with totalCount 25 and pages of 10, 10 and 5, the size reaches 25 and the
        // footer shows the end; at 20 rows it stays in the normal loading state.
        if (entityTrusteeshipOrderList.size() >= dtoTrusteeshipOrderList.totalCount) {
            listViewBusiness.setFooterState(1);
        } else {
            listViewBusiness.setFooterState(2);
        }
        adapter.refresh(entityTrusteeshipOrderList);
    }

    @Override
    public void onLoad() {
        // Raised before the request so that loadList asks for the next page.
        pageIndex++;
        loadList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadList();
    }
}
