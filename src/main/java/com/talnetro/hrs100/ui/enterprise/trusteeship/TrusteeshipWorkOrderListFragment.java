/*
 * Pages through one kind of 托管 service work order. The account and the product id nowID are read
 * from static fields of TrusteeshipServiceWorkOrderActivity at each request. Subclasses supply the
 * click and load callbacks and a refresh flag that is read and cleared. initData discards that
 * flag and loads page 1, and onResume reloads from page 1 only when the flag was set after that.
 * successLoadData reads dtoGeneralOrderList, so that field must hold the new page before it is
 * called.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.TrusteeshipWorkOrderAdapter;
import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneralOrderList;
import com.talnetro.hrs100.entity.EntityGeneralOrderList;
import com.talnetro.hrs100.network.EnterpriseNetwork;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 【托管】服务工单中一种工单的分页列表 (增员、减员); 子类给出点击和加载回调, 以及各自的刷新标记
 */
@ContentView(R.layout.fragment_trusteeship_work_order)
public abstract class TrusteeshipWorkOrderListFragment extends BaseFragment implements AutoListView.OnLoadListener, AutoListView.OnRefreshListener {

    @ViewInject(R.id.listViewOrder) // 列表
    private AutoListView listViewOrder;

    @ViewInject(R.id.relativeNoData) // 没有数据的布局控件
    private RelativeLayout relativeNoData;

    private TrusteeshipWorkOrderAdapter trusteeshipWorkOrderAdapter;

    DtoGeneralOrderList dtoGeneralOrderList;
    /**
     * This is the page of the request in flight; it is changed before loadList and only moved back
     * on a failed load-more.
     */
    int pageIndex = 1;
    /**
     * The adapter is built on this list, and both load methods clear or extend this same object in
     * place.
     */
    List<EntityGeneralOrderList> entityGeneralOrderList = new ArrayList<>();

    /** Returns the subclass's refresh flag (set after a new work order) and clears it. */
    abstract boolean takeNeedRefresh();

    abstract AdapterView.OnItemClickListener createItemClickListener();

    abstract HttpRequestCallback<DtoGeneralOrderList> createLoadCallback();

    @Override
    protected void initData() {
        // The flag is discarded because this call already loads page 1, so a flag set earlier does
        // not cause a second reload in onResume.
        takeNeedRefresh();
        trusteeshipWorkOrderAdapter = new TrusteeshipWorkOrderAdapter(listViewOrder, entityGeneralOrderList,
                R.layout.list_item_trusteeship_service_work_order);
        listViewOrder.setOnLoadListener(this);
        listViewOrder.setOnRefreshListener(this);
        listViewOrder.setAdapter(trusteeshipWorkOrderAdapter);
        loadList();
    }

    @Override
    protected void initListener() {
        listViewOrder.setOnItemClickListener(createItemClickListener());
    }

    @Override
    public void onClick(View v) {
    }

    private void loadList() {
        // nowID is the product id of the tab shown (增员 社保 121，公积金 126; 减员 122, 127), set by
        // TrusteeshipServiceWorkOrderActivity.
        EnterpriseNetwork.getTimestamp().getHostingOrderList(TrusteeshipServiceWorkOrderActivity.accountId,
                TrusteeshipServiceWorkOrderActivity.nowID, "", pageIndex, createLoadCallback());
    }

    /**
     * 加载失败后刷新界面：第 1 页清空列表，之后的页保留已加载的数据
     */
    final void failureLoadData() {
        // The no-data view appears only when page 1 fails; a failed later page keeps the rows
        // already shown.
        relativeNoData.setVisibility(pageIndex == 1 ? View.VISIBLE : View.GONE);
        if (pageIndex == 1) {
            entityGeneralOrderList.clear();
            listViewOrder.onRefreshComplete();
        } else {
            listViewOrder.onLoadComplete();
            // This undoes the raise made in onLoad, so the next load-more asks for the same page
            // again; for example, a failed page 2 sets pageIndex back to 1, and the next onLoad
            // asks for 2.
            pageIndex--;
        }
        listViewOrder.setFooterState(0); // 0 错误，1 最后一条数据， 2 正常加载状态
        trusteeshipWorkOrderAdapter.refresh(entityGeneralOrderList);
    }

    /**
     * 加载成功后刷新界面：第 1 页替换列表，之后的页追加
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
        // totalCount arrives as text and is parsed here, so it must be a decimal integer or
        // parseInt throws; for example, "12" with 12 rows loaded shows the end footer.
        if (entityGeneralOrderList.size() >= Integer.parseInt(dtoGeneralOrderList.totalCount)) {
            listViewOrder.setFooterState(1);
        } else {
            listViewOrder.setFooterState(2);
        }
        trusteeshipWorkOrderAdapter.refresh(entityGeneralOrderList);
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

    @Override
    public void onResume() {
        super.onResume();
        // When another page set the flag while this one was hidden, returning to this page reloads
        // it from page 1.
        if (takeNeedRefresh()) {
            onRefresh();
        }
    }
}
