/*
 * Loads one refund by the "id" and "businessTypeFlag" extras and shows it. initData only starts
 * the request, handing RefundDetailCallback this activity as both owner and context.
 * showRefundDetail fills the name, city, month, amount, status, creation time and remark from a
 * DtoOrderRefundDetail.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.dto.DtoOrderRefundDetail;
import com.talnetro.hrs100.entity.EntityNewCity;
import com.talnetro.hrs100.entity.EntityRefundDetail;
import com.talnetro.hrs100.network.SchemeOrderApi;
import com.talnetro.hrs100.prefs.CityDatabase;

import org.xutils.view.annotation.ViewInject;

/**
 * 退款详情: one refund of an agency order (loaded by its id) with its amounts per insurance type.
 */
public class ReFundDetailActivity extends BaseActivity {

    @ViewInject(R.id.textName) TextView nameText;
    @ViewInject(R.id.textCity) TextView cityText;
    @ViewInject(R.id.textMonth) TextView monthText;
    @ViewInject(R.id.textMoney) TextView moneyText;
    @ViewInject(R.id.textStatus) TextView statusText;
    @ViewInject(R.id.textTime) TextView timeText;
    @ViewInject(R.id.textRemark) TextView remarkText;
    @ViewInject(R.id.listRefundItems) ListView listRefundItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        subTag = "订单退款详情页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        int businessTypeFlag = intent.getIntExtra("businessTypeFlag", 0);
        // No check is made on the extras: a missing flag is sent as 0 and a missing id as null.
        SchemeOrderApi.getTimestamp().loadOrderRefundDetail(businessTypeFlag, id, new RefundDetailCallback(this, this));
    }

    /**
     * Fills the header from dto.item. Refunds are stored as negative payments, so the amount shown
     * is the payment negated, as in the refund list.
     */
    final void showRefundDetail(DtoOrderRefundDetail dto) {
        EntityRefundDetail refund = dto.item;
        nameText.setText(refund.personalName);
        // The city is looked up in the local city database by toCityId. A null result shows an
        // empty city rather than failing.
        EntityNewCity city = new CityDatabase(this).queryCity(refund.toCityId, "");
        cityText.setText(city == null ? "" : city.SecondName + " " + city.Name);
        // Year and month are joined as stored, without padding, so month 3 appears as the year
        // followed by -3.
        monthText.setText(refund.excuteYear + "-" + refund.excuteMonth);
        // A stored payment of -150.5 is negated to 150.5 before formatting.
        moneyText.setText(NumberUtils.formatFloatNumber(0 - refund.payment) + "元");
        // A status outside 1 to 4 sets no text, so the view keeps whatever text it had.
        switch (refund.status) {
            case 1:
                statusText.setText("待审核");
                break;
            case 2:
                statusText.setText("已审核");
                break;
            case 3:
                statusText.setText("已完成");
                break;
            case 4:
                statusText.setText("已取消");
                break;
        }
        timeText.setText(ServiceDateUtils.getDate(refund.createDate));
        remarkText.setText(refund.remark);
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
