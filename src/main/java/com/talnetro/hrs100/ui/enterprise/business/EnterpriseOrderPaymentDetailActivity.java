/*
 * Shows one payment breakdown handed in as a serializable EntityPaymentDetail under the "entity1"
 * extra. The header holds the insured person, month, city, base number and amount, with a list of
 * per-insurance amounts below it. start builds the intent. initData reads the extra, fills the
 * header and, for a non-empty list, may append a computed total row before binding the adapter.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.PaymentDetailAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityBaseNumberPaymentDetail;
import com.talnetro.hrs100.entity.EntityPaymentDetail;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 代理订单缴费明细: the payment breakdown of an order being created or of an existing order, as
 * UIEntityCreateEnterpriseAgencyOrderResult and UIEntityEnterpriseAgencyOrderDetails hand it in.
 */
public class EnterpriseOrderPaymentDetailActivity extends BaseActivity {

    @ViewInject(R.id.textInsuredName) TextView insuredNameText;
    @ViewInject(R.id.textInsuredIdNum) TextView insuredIdNumText;
    @ViewInject(R.id.textExecuteMonth) TextView executeMonthText;
    @ViewInject(R.id.textCity) TextView cityText;
    @ViewInject(R.id.textBaseNumber) TextView baseNumberText;
    @ViewInject(R.id.textPayment) TextView paymentText;
    @ViewInject(R.id.listParticulars) ListView particularsList;

    /**
     * The extra key here must match the one initData reads, or the screen sees null and closes.
     */
    public static void start(Context context, EntityPaymentDetail paymentDetail) {
        context.startActivity(new Intent(context, EnterpriseOrderPaymentDetailActivity.class).putExtra("entity1", paymentDetail));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_order_payment_detail);
        subTag = "代理订单缴费明细页面";
        init();
    }

    @Override
    protected void initData() {
        EntityPaymentDetail paymentDetail = (EntityPaymentDetail) getIntent().getSerializableExtra("entity1");
        // A missing extra closes the screen with a toast. The return keeps the views from being
        // filled from null.
        if (paymentDetail == null) {
            showShortToast("数据有误,请稍后重试!");
            finish();
            return;
        }
        insuredNameText.setText(paymentDetail.insureName);
        insuredIdNumText.setText(paymentDetail.insureIdCard);
        executeMonthText.setText(paymentDetail.paymentTime);
        cityText.setText(paymentDetail.paymentCity);
        baseNumberText.setText(paymentDetail.paymentBaseNumber);
        // The amount is shown as given, with only the 元 suffix appended and no number formatting.
        paymentText.setText(paymentDetail.paymentMoney + "元");

        List<EntityBaseNumberPaymentDetail> details = paymentDetail.entityBaseNumberPaymentDetailList;
        if (!ListUtils.isEmpty(details)) {
            // As in the manifest's breakdown, a total row is added unless the list holds the housing
            // fund, whose single row is its own total.
            boolean needTotal = true;
            // The sums run over every row. For example, individual amounts 100.5 and 80.25 give
            // 180.75 before omit2DotAfterNumber is applied.
            double individual = 0;
            double company = 0;
            for (EntityBaseNumberPaymentDetail detail : details) {
                // A single 公积金 row anywhere in the list suppresses the total row. The sums are
                // still computed but go unused.
                if (TextUtils.equals(detail.insuranceTypeName, "公积金")) {
                    needTotal = false;
                }
                individual += detail.individualMoney;
                company += detail.companyMoney;
            }
            if (needTotal) {
                EntityBaseNumberPaymentDetail total = new EntityBaseNumberPaymentDetail();
                total.insuranceTypeName = "总计";
                total.individualMoney = NumberUtils.omit2DotAfterNumber(individual);
                total.companyMoney = NumberUtils.omit2DotAfterNumber(company);
                // The total is appended to the entity's own list, so the adapter shows it as the
                // last row.
                details.add(total);
            }
            particularsList.setAdapter(new PaymentDetailAdapter(particularsList, details, R.layout.list_item_agency_order_details));
        }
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
