/*
 * Opens CashDepositOrderDetailActivity for a tapped deposit order, passing the order as the
 * "entityDepositOrder" extra.
 */
package com.talnetro.hrs100.ui.business.deposit;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityDepositOrder;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
	final CashDepositOrderListActivity activity;

	OrderItemClickListener(CashDepositOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int size = activity.orders.size();
		// 跳过列表头部和底部
		if (position == 0 || position == size + 1)
			return;
		// List positions are shifted by one for the header row. With 3 orders, positions 1 to 3
		// map to indices 0 to 2, and position 4 is the footer skipped above.
		EntityDepositOrder order = activity.orders.get(position - 1);
		activity.startActivity(new Intent(BaseActivity.context, CashDepositOrderDetailActivity.class).putExtra("entityDepositOrder", order));
	}

}
