/*
 * Shows the details of one payment record that arrives in the launching Intent as a serializable
 * extra. initData reads that record once and writes each of its fields into the injected views,
 * picking a status colour and showing or hiding optional rows. onClick then uses the same record.
 * Tapping the amount opens the payment breakdown screen, and the return button closes this screen.
 * When the extra is missing, no field is filled and tapping the amount does nothing.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.dialog.TextViewHelper;
import com.talnetro.hrs100.entity.EntityHistoryPaymentRecord;

import org.xutils.view.annotation.ViewInject;

/**
 * 缴费记录
 */
public class TrusteeshipPaymentHistoryDetailActivity extends BaseActivity {

    @ViewInject(R.id.textOrderId)
    TextView orderIdText;
    @ViewInject(R.id.textOrderStatus)
    TextView orderStatusText;
    @ViewInject(R.id.textInsuredName)
    TextView insuredNameText;
    @ViewInject(R.id.textInsuredIdNum)
    TextView insuredIdNumText;
    @ViewInject(R.id.textHouseholdCity)
    TextView householdCityText;
    @ViewInject(R.id.relativeHouseholdCity)
    RelativeLayout householdCityLayout;
    @ViewInject(R.id.textPayPastMonth)
    TextView payPastMonthText;
    @ViewInject(R.id.textInsuredCity)
    TextView insuredCityText;
    @ViewInject(R.id.textScheme)
    TextView schemeText;
    @ViewInject(R.id.textBaseNumber)
    TextView baseNumberText;
    @ViewInject(R.id.textPayment)
    TextView paymentText;
    @ViewInject(R.id.textOverdueFee)
    TextView overdueFeeText;
    @ViewInject(R.id.textTotalPayment)
    TextView totalPaymentText;
    @ViewInject(R.id.relativePast)
    RelativeLayout pastLayout;

    /**
     * Stays null when the Intent has no record. initData and onClick both check for that before
     * using it.
     */
    private EntityHistoryPaymentRecord paymentRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_history_detail);
        subTag = "缴费记录详情页面";
        init();
    }

    @Override
    protected void initData() {
        // The extra key must match the one the launching screen uses. onClick passes the record on
        // under this same key.
        paymentRecord = (EntityHistoryPaymentRecord) getIntent().getSerializableExtra("entityHistoryPaymentRecord");
        if (paymentRecord != null) {
            // Status codes 1, 2 and 3 choose an orange, green or gray dot. Any other value leaves
            // the layout's default background. The status text is set from statusName in every
            // case.
            if (paymentRecord.status == 1) {
                orderStatusText.setBackgroundResource(R.drawable.dot_circle_background_orange);
            } else if (paymentRecord.status == 2) {
                orderStatusText.setBackgroundResource(R.drawable.dot_circle_background_green_status);
            } else if (paymentRecord.status == 3) {
                orderStatusText.setBackgroundResource(R.drawable.dot_circle_background_gray_status);
            }
            TextViewHelper.setText(orderStatusText, paymentRecord.statusName);
            TextViewHelper.setText(orderIdText, paymentRecord.docNo);
            TextViewHelper.setText(insuredNameText, paymentRecord.employeeName);
            TextViewHelper.setText(insuredIdNumText, paymentRecord.identityCard);

            // The household row is visible only for business type BZ0008. Its text is still filled
            // in below for every other type, even though it is hidden.
            if (TextUtils.equals(paymentRecord.bizType,
                    ConstantsState.EnterpriseBusinessRecordType.BZ0008.name())) {
                householdCityLayout.setVisibility(View.VISIBLE);
            } else {
                householdCityLayout.setVisibility(View.GONE);
            }
            // 社保户籍
            String householdCity = TextUtils.isEmpty(paymentRecord.residence) ?
                    paymentRecord.personalCategoryName :
                    paymentRecord.residence + "(" + paymentRecord.personalCategoryName + ")";
            // householdCity is the category name alone when residence is empty. Otherwise it is
            // "residence(category)", so residence R with category C gives "R(C)".
            TextViewHelper.setText(householdCityText, householdCity);
            // 缴费城市
            String paymentCity = paymentRecord.paymentCity;
            // The first-enrolment marker is added only when isNew is exactly "是". Any other value,
            // or null, leaves the city as it is.
            if (TextUtils.equals(paymentRecord.isNew, "是")) {
                paymentCity += "(首次参保)";
            }
            TextViewHelper.setText(insuredCityText, paymentCity);
            // 缴费月份
            TextViewHelper.setText(payPastMonthText, paymentRecord.handleMonth);
            // 缴费方案
            TextViewHelper.setText(schemeText, paymentRecord.schemeName);
            // 缴费基数
            TextViewHelper.setText(baseNumberText, NumberUtils.formatFloatNumber(paymentRecord.baseNumber));
            /** 缴费金额 */
            TextViewHelper.setText(paymentText, NumberUtils.formatFloatNumber(paymentRecord.allTotalPay) + "元");

            // Only isRepay == 1 shows the back-payment block. The total set below is allTotalPay +
            // latefee, so 1000 plus 12.5 is formatted as 1012.5 before "元" is added.
            if (paymentRecord.isRepay == 1) {
                pastLayout.setVisibility(View.VISIBLE);
            } else {
                pastLayout.setVisibility(View.GONE);
            }
            /** 滞纳金 */
            TextViewHelper.setText(overdueFeeText, NumberUtils.formatFloatNumber(paymentRecord.latefee), "元");
            /** 合计金额 = 缴费金额 + 滞纳金 */
            TextViewHelper.setText(totalPaymentText, NumberUtils.formatFloatNumber(paymentRecord.allTotalPay + paymentRecord.latefee), "元");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the payment breakdown for this record, using the same extra key. Nothing
            // happens when no record was passed in.
            case R.id.textPayment:
                // 缴费明细
                if (paymentRecord != null) {
                    startActivity(new Intent(context, TrusteeshipPaymentDetailActivity.class)
                            .putExtra("entityHistoryPaymentRecord", paymentRecord));
                }
                break;
            case R.id.buttonReturn:
                finish();
                break;
        }
    }
}
