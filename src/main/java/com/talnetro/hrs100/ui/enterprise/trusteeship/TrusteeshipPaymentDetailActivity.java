/*
 * Shows payment details in one of two modes, chosen by which serialized extra is present. A
 * history record fills the city, base number and total, then requests its itemised detail through
 * TrusteeshipApi. A task order fills the same header fields from its orderInfo and lists the
 * order's own detail rows. For social-insurance orders it appends a computed total row. When both
 * extras arrive, the order's values are written last and overwrite the record's header fields.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.TrusteeshipPaymentDetailAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.dialog.TextViewHelper;
import com.talnetro.hrs100.entity.EntityHistoryPaymentRecord;
import com.talnetro.hrs100.entity.EntityTrusteeshipOrderInfoAll;
import com.talnetro.hrs100.entity.EntityTrusteeshipOrderList;
import com.talnetro.hrs100.entity.EntityTrusteeshipPaymentDetail;
import com.talnetro.hrs100.network.TrusteeshipApi;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 托管缴费明细页面：补缴任务、缴费历史记录
 */
public class TrusteeshipPaymentDetailActivity extends BaseActivity {

    @ViewInject(R.id.textInsuredCity) TextView insuredCityText;
    @ViewInject(R.id.textBaseNumber) TextView baseNumberText;
    @ViewInject(R.id.textPayment) TextView paymentText;

    @ViewInject(R.id.listParticulars) ListView particularsList;

    /**
     * Set only in history mode. loadPaymentRecord reads its id.
     */
    EntityHistoryPaymentRecord paymentRecord;
    /**
     * Starts empty and is replaced by the order's detailInfo in order mode. Both sum methods
     * iterate it.
     */
    List<EntityTrusteeshipPaymentDetail> detailList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trusteeship_payment_detail);
        subTag = "托管缴费明细页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        EntityTrusteeshipOrderList orderList = (EntityTrusteeshipOrderList) intent
                .getSerializableExtra("entityTrusteeshipOrderList");
        paymentRecord = (EntityHistoryPaymentRecord) intent.getSerializableExtra("entityHistoryPaymentRecord");

        // History mode: the header comes from the record, and the itemised rows are requested by
        // id.
        if(paymentRecord != null) {
            TextViewHelper.setText(baseNumberText, NumberUtils.formatFloatNumber(paymentRecord.baseNumber));
            TextViewHelper.setText(paymentText, NumberUtils.formatFloatNumber(paymentRecord.allTotalPay), "元");
            TextViewHelper.setText(insuredCityText, paymentRecord.paymentCity);
            loadPaymentRecord();
        }

        // Order mode: this runs after the record branch, so its header values replace the record's
        // when both extras are present.
        if(orderList != null) {
            particularsList.setVisibility(View.VISIBLE);
            if(orderList.orderInfo != null) {
                EntityTrusteeshipOrderInfoAll orderInfo = orderList.orderInfo;
                TextViewHelper.setText(insuredCityText, orderInfo.cityName);
                TextViewHelper.setText(baseNumberText, NumberUtils.formatFloatNumber(orderInfo.baseNumber));
                // As on the back-payment screen, the shown payment excludes the late fee.
                double payment = orderList.totalPayment - orderList.orderInfo.latefee;
                TextViewHelper.setText(paymentText, NumberUtils.formatFloatNumber(payment), "元");
            }

            // Takes the order's own list, so the total row added below is appended to that same
            // list object.
            detailList = orderList.detailInfo;
            if(!ListUtils.isEmpty(detailList)) {
                // A total row is built only for BZ0008 accounts. calculationType 10 marks the row
                // as the total.
                if(TextUtils.equals(orderList.accountType, ConstantsState.EnterpriseBusinessRecordType.BZ0008.name())) {//社保账户 计算合计
                    EntityTrusteeshipPaymentDetail paymentDetail = new EntityTrusteeshipPaymentDetail();
                    paymentDetail.insuranceName = "合计";
                    paymentDetail.calculationType = 10;//10代表合计
                    // Both sums run before the add below, so the total row is never counted in
                    // itself. For example, personal rows of 120 and 80 give a total-row personal
                    // value of 200.
                    paymentDetail.personalPayment = sumPersonalPayment();
                    paymentDetail.enterprisePayment = sumEnterprisePayment();
                    detailList.add(paymentDetail);
                }

                // The adapter gets the list with the total row as its last item, and the header
                // title comes from the account type.
                TrusteeshipPaymentDetailAdapter adapter = new TrusteeshipPaymentDetailAdapter(particularsList, detailList,
                        R.layout.list_item_enterprise_agency_order_details);
                adapter.setHeaderTitle(orderList.accountType);
                particularsList.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn://返回
                finish();
                break;
        }
    }

    /**
     * 获取缴费记录明细
     */
    private void loadPaymentRecord() {
        // Requests the itemised detail for the record's id. The callback receives this activity
        // and the context.
        TrusteeshipApi.getTimestamp()
                .loadPaymentRecordDetail(paymentRecord.id, new PaymentDetailCallback(this, context));
    }

    /**
     * 计算个人费用
     * @return 个人费用
     */
    final double sumPersonalPayment() {
        // Sums personalPayment over every row. The sum is passed through omit2DotAfterNumber once,
        // after all rows are added, and an empty list returns 0.
        double amount = 0;
        if(!ListUtils.isEmpty(detailList)) {
            for(int i = 0; i < detailList.size(); i++)
                amount += detailList.get(i).personalPayment;
            amount = NumberUtils.omit2DotAfterNumber(amount);
        }
        return amount;
    }

    /**
     * 计算单位费用
     * @return 单位费用
     */
    final double sumEnterprisePayment() {
        // The same as sumPersonalPayment, but over enterprisePayment.
        double amount = 0;
        if(!ListUtils.isEmpty(detailList)) {
            for(int i = 0; i < detailList.size(); i++)
                amount += detailList.get(i).enterprisePayment;
            amount = NumberUtils.omit2DotAfterNumber(amount);
        }
        return amount;
    }
}
