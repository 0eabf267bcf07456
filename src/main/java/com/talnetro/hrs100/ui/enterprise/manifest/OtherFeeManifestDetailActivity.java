/*
 * Shows one fee record that arrives in the intent extra "entityOtherFee": its business name, order
 * number, person, time, fee, service fee, their total and the reason. initData fills every view
 * from that single entity and does no network loading. If the extra is missing, the page shows a
 * toast and closes before any view is filled.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.entity.EntityOtherFee;

import org.xutils.view.annotation.ViewInject;

/**
 * 其它业务费用明细页面
 */
public class OtherFeeManifestDetailActivity extends BaseActivity {

    @ViewInject(R.id.textTypeName) TextView typeNameText;   //业务名称
    @ViewInject(R.id.textOrderId) TextView orderIdText;  //订单号
    @ViewInject(R.id.textPerson) TextView personText;   //人员
    @ViewInject(R.id.textTime) TextView timeText;   //时间
    @ViewInject(R.id.textPayTag) TextView payTagText;   //"扣费：" 或 "退费："
    @ViewInject(R.id.textFee) TextView feeText; //费用
    @ViewInject(R.id.textServiceFee) TextView serviceFeeText;   //服务费
    @ViewInject(R.id.textPay) TextView payText; //合计
    @ViewInject(R.id.textReason) TextView reasonText;   //原因

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_fee_manifest_detail);
        subTag = "其它业务费用明细页面";
        init();
    }

    @Override
    protected void initData() {
        // The key must match the one the opening page uses; a missing or differently named extra
        // gives null.
        EntityOtherFee fee = (EntityOtherFee) getIntent().getSerializableExtra("entityOtherFee");
        if (fee == null) {
            showShortToast("数据有误，请稍后重试！");
            finish();
            // finish() does not end this method, so the return stops the lines below from reading
            // fields of a null entity.
            return;
        }
        typeNameText.setText(fee.bizCodeName);
        orderIdText.setText(fee.orderId);
        personText.setText(fee.person);
        timeText.setText(ServiceDateUtils.getDate(fee.createDate));
        // As in the list, only dealType 1 is a charge; any other value is a refund.
        payTagText.setText(fee.dealType == 1 ? "扣费：" : "退费：");
        feeText.setText(NumberUtils.formatFloatNumber(fee.fee) + "元");
        serviceFeeText.setText(NumberUtils.formatFloatNumber(fee.serviceFee) + "元");
        // The total is added before formatting; for example, fee 100 and serviceFee 5 give 105,
        // then the unit is appended.
        payText.setText(NumberUtils.formatFloatNumber(fee.fee + fee.serviceFee) + "元");
        reasonText.setText(fee.description);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The return button only closes the page and passes no result back.
            case R.id.buttonReturn:
                finish();
                break;
        }
    }
}
