/*
 * Shows one deposit order passed in through the intent. onCreate sets the layout, binds the views
 * and calls init(). initData takes the EntityDepositOrder from the "entityDepositOrder" extra,
 * which OrderItemClickListener puts there, and bindOrder copies its fields into the text views.
 * The return button only finishes the activity.
 */
package com.talnetro.hrs100.ui.business.deposit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.entity.EntityDepositOrder;

import org.xutils.view.annotation.ViewInject;

/**
 * 保证金订单详情界面
 * 
 */
public class CashDepositOrderDetailActivity extends BaseActivity {

	@ViewInject(R.id.textBusinessType)
	TextView businessTypeView;

	@ViewInject(R.id.textPayment)
	TextView paymentView;

	@ViewInject(R.id.textTime)
	TextView timeView;

	@ViewInject(R.id.textStatus)
	TextView statusView;

	@ViewInject(R.id.textViewRemark)
	TextView remarkView;

	private EntityDepositOrder order;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cash_deposit_details);
		ButterKnife.bind(this);
		subTag = "保证金订单详情界面";
		init();
	}

	@Override
	protected void initData() {
		// A missing extra leaves order null, so the user gets a toast and the views keep their
		// layout text.
		order = (EntityDepositOrder) getIntent().getSerializableExtra("entityDepositOrder");
		if (order == null) {
			DialogUtils2.showShortToast(context, "数据获取失败,请稍后重试!");
		} else {
			bindOrder();
		}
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

	private void bindOrder() {
		businessTypeView.setText(order.businessName);
		// The amount is formatted with NumberUtils.formatFloatNumber and then gets the yuan suffix
		// "元".
		paymentView.setText(NumberUtils.formatFloatNumber(order.tradeMoney) + "元");
		timeView.setText(ServiceDateUtils.getDate(order.tradeTime));
		// tradeState 0 reads as pending and any other state as done. tradeType 1 reads as a
		// deduction and any other type as a refund. So state 0 with type 2 shows 待退费 (pending
		// refund), and state 1 with type 1 shows 已扣费 (deducted).
		if (order.tradeState == 0) {
			if (order.tradeType == 1) {
				statusView.setText("待扣费");
			} else {
				statusView.setText("待退费");
			}
		} else {
			if (order.tradeType == 1) {
				statusView.setText("已扣费");
			} else {
				statusView.setText("已退费");
			}
		}
		remarkView.setText(order.description);
	}
}
