/*
 * Shows the personal user's general orders in a paged list that reloads on pull and loads more
 * rows at its end. loadOrders asks OrderNetwork for the page in pageIndex and gives the answer to
 * ServiceRecordListCallback, which stores it in orderResult and calls showOrders or showEmptyView.
 * Both methods read pageIndex when the answer arrives to choose between replacing and appending
 * rows. onRefresh resets the page to 1 and onLoad advances it, while onResume reloads page 1 once
 * the static needRefresh flag has been set by another screen.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dxl.utils.utils.MLog;
import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.GeneralOrderAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dto.DtoGeneralOrderList;
import com.talnetro.hrs100.entity.EntityGeneralOrderList;
import com.talnetro.hrs100.network.OrderNetwork;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 通用订单 - 我的服务记录列表 (the personal user's general orders; a row opens its detail, which
 * OrderItemClickListener starts without a token type, so as a personal order).
 */
public class GeneralServiceRecordListActivity extends BaseActivity implements AutoListView.OnLoadListener, AutoListView.OnRefreshListener {

    /**
     * Set when an order is added, closed or deleted; onResume then reloads page 1.
     */
    public static boolean needRefresh = false;

    @ViewInject(R.id.listViewRecord)
    AutoListView recordListView;
    @ViewInject(R.id.relativeNoData)
    RelativeLayout noDataLayout;

    /**
     * The page last requested, starting at 1; the show methods compare it with 1, so it must still
     * name the page being answered.
     */
    private int pageIndex = 1;
    private GeneralOrderAdapter adapter;
    /**
     * Written by ServiceRecordListCallback before showOrders runs; showOrders reads its itemList
     * and totalCount.
     */
    DtoGeneralOrderList orderResult;
    /**
     * The rows on screen, shared with the adapter made in initData; every answer ends by handing
     * this list to adapter.refresh.
     */
    public List<EntityGeneralOrderList> orderItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_record_list);
        subTag = "通用订单服务记录列表页面";
        init();
    }

    @Override
    protected void initData() {
        // Cleared because the first load follows at once; a flag left over from earlier would make
        // onResume load page 1 a second time.
        needRefresh = false;
        adapter = new GeneralOrderAdapter(recordListView, orderItems, R.layout.list_item_service_record);
        recordListView.setOnRefreshListener(this);
        recordListView.setOnLoadListener(this);
        recordListView.setAdapter(adapter);
        // First request, for page 1.
        loadOrders();
    }

    @Override
    protected void initListener() {
        recordListView.setOnItemClickListener(new OrderItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
        }
    }

    private void loadOrders() {
        // No product id: the orders of every product.
        OrderNetwork.getInstance().getOrderList(ConstantTokenType.PERSONAL_TOKEN, null, pageIndex,
                new ServiceRecordListCallback(this, this));
    }

    /**
     * Page 1 replaces the rows and later pages append; footer 1 when all totalCount rows are in.
     */
    final void showOrders() {
        noDataLayout.setVisibility(View.GONE);
        recordListView.setVisibility(View.VISIBLE);
        if (pageIndex == 1) {
            orderItems.clear();
            recordListView.onRefreshComplete();
        } else {
            recordListView.onLoadComplete();
        }
        orderItems.addAll(orderResult.itemList);
        try {
            // totalCount arrives as a string, for example 20 rows held with totalCount "20" gives
            // footer state 1, with "35" gives state 2.
            if (orderItems.size() >= Integer.parseInt(orderResult.totalCount)) {
                recordListView.setFooterState(1);
            } else {
                recordListView.setFooterState(2);
            }
        } catch (Exception e) {
            // A missing or unparseable totalCount ends here and gets the same footer as a complete
            // list.
            recordListView.setFooterState(1);
            MLog.e("GeneralServiceRecordListActivity", "successLoadData" + e.toString());
        }
        adapter.refresh(orderItems);
    }

    /**
     * On failure or an empty page: page 1 empties the list, later pages keep what was loaded.
     */
    final void showEmptyView() {
        // Only page 1 shows the no-data layout, and showOrders hides it again on the next answer
        // with rows.
        if (pageIndex == 1) {
            orderItems.clear();
            recordListView.onRefreshComplete();
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            recordListView.onLoadComplete();
        }
        // Footer state 1 is set for both a failed first page and a failed later page.
        recordListView.setFooterState(1);
        adapter.refresh(orderItems);
    }

    @Override
    public void onLoad() {
        // The page is advanced before the request, so the answer is read as a later page and
        // appended.
        pageIndex++;
        loadOrders();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadOrders();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before reloading, so one setting of the flag gives exactly one reload.
        if (needRefresh) {
            needRefresh = false;
            onRefresh();
        }
    }
}
