/*
 * Lists the refunds of one order, received as a serialized list under "entity1" along with
 * businessTypeFlag. The received items are added to refunds, which backs the adapter.
 * RefundListItemClickListener is given this activity to handle taps.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.OrderRefundAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityOrderRefund;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 订单退款记录: the refunds of one agency order, as the order details screen loaded them.
 */
public class RefundListActivity extends BaseActivity {

    @ViewInject(R.id.listRefund) ListView refundListView;

    /**
     * Created at declaration, so the adapter is always given a non-null list.
     */
    List<EntityOrderRefund> refunds = new ArrayList<>();
    int businessTypeFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_list);
        subTag = "订单退款记录页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Stored in a field, with 0 when the extra is absent, so it stays available after
        // initData.
        businessTypeFlag = intent.getIntExtra("businessTypeFlag", 0);
        List<EntityOrderRefund> list = (List<EntityOrderRefund>) intent.getSerializableExtra("entity1");
        // A null or empty list closes the screen with a toast before any adapter is set.
        if (ListUtils.isEmpty(list)) {
            showShortToast("暂无退款记录");
            finish();
            return;
        }
        refunds.addAll(list);
        refundListView.setAdapter(new OrderRefundAdapter(refundListView, refunds, R.layout.list_item_order_refund));
    }

    @Override
    protected void initListener() {
        refundListView.setOnItemClickListener(new RefundListItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
        }
    }
}
