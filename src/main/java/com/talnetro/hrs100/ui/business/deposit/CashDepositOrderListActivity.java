/*
 * Pages through deposit order records in a pull-to-refresh AutoListView. loadOrders requests page
 * pageIndex with an OrderListCallback, which stores the reply in response and then calls
 * showOrders or showEmptyState. onRefresh resets pageIndex to 1, and onLoad advances it before
 * requesting. orders is the list the adapter shows and OrderItemClickListener reads, so both show
 * methods change it in place and then refresh the adapter.
 */
package com.talnetro.hrs100.ui.business.deposit;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.DepositOrderAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dto.DtoDepositOrderList;
import com.talnetro.hrs100.entity.EntityDepositOrder;
import com.talnetro.hrs100.network.SchemeOrderApi;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 保证金订单记录
 * 
 */
public class CashDepositOrderListActivity extends BaseActivity implements AutoListView.OnLoadListener,
		AutoListView.OnRefreshListener {

	@ViewInject(R.id.listViewOrderRecord)
	public AutoListView orderListView;

	@ViewInject(R.id.relativeNoData)
	public RelativeLayout noDataLayout;

	private DepositOrderAdapter adapter;

	/**
	 * OrderListCallback sets this just before showOrders runs, and showOrders reads itemList and
	 * totalCount from it.
	 */
	DtoDepositOrderList response;

	private int pageIndex = 1;
	List<EntityDepositOrder> orders = new ArrayList<EntityDepositOrder>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cash_deposit_order_list);
		subTag = "保证金订单列表";
		init();
	}

	@Override
	protected void initData() {
		adapter = new DepositOrderAdapter(orderListView, orders, R.layout.list_item_cash_deposit);
		orderListView.setOnRefreshListener(this);
		orderListView.setOnLoadListener(this);
		orderListView.setAdapter(adapter);
		loadOrders();
	}

	@Override
	protected void initListener() {
		orderListView.setOnItemClickListener(new OrderItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonReturn:
			finish();
			break;

		default:
			break;
		}
	}

	private void loadOrders() {
		SchemeOrderApi.getTimestamp().loadDepositOrders(pageIndex, new OrderListCallback(this, context));
	}

	final void showOrders() {
		noDataLayout.setVisibility(View.GONE);
		orderListView.setVisibility(View.VISIBLE);
		// Page 1 replaces the held rows and ends the refresh animation, while later pages append
		// to them and end the load-more animation.
		if (pageIndex == 1) {
			orders.clear();
			orderListView.onRefreshComplete();
		} else {
			orderListView.onLoadComplete();
		}
		orders.addAll(response.itemList);
		// Footer state 1 is set once the held count reaches totalCount, otherwise 2. With
		// totalCount 25, holding 10 rows gives 2 and holding all 25 gives 1.
		if (orders.size() >= response.totalCount) {
			orderListView.setFooterState(1);
		} else {
			orderListView.setFooterState(2);
		}
		adapter.refresh(orders);
	}

	final void showEmptyState() {
		// The no-data layout shows on a first-page failure, and on a later page only when no
		// orders are held.
		noDataLayout.setVisibility(pageIndex == 1 || orders.isEmpty() ? View.VISIBLE : View.GONE);
		if (pageIndex == 1) {
			orders.clear();
			orderListView.onRefreshComplete();
		} else {
			orderListView.onLoadComplete();
			// A failed later page rolls pageIndex back, so the next onLoad asks for the same page
			// again. A failure at page 3 leaves 2, and the next load requests 3.
			pageIndex--;
		}
		orderListView.setFooterState(0);
		adapter.refresh(orders);
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		loadOrders();
	}

	@Override
	public void onLoad() {
		pageIndex++;
		loadOrders();
	}

}
