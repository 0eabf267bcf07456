/*
 * Shows the detail of a single makeup, refund or late-fee task, chosen by the integer type extra
 * (5, 6 or 7). initData first sets the title and field labels for that type. It then reads the
 * serialized order from the intent and fills the status badge, the matching fee amount and the
 * reason. A missing order leaves only the labels set. The only click handled is return.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityTrusteeshipOrderList;
import com.talnetro.hrs100.ui.business.util.StatusViewStyler;
import com.talnetro.hrs100.view.MyRelativeTitle;

import org.xutils.view.annotation.ViewInject;

/**
 * 其他费用明细页面：退费、补差、滞纳金
 */
public class TrusteeshipOtherFeeDetailActivity extends BaseActivity {

    @ViewInject(R.id.relativeTitle) MyRelativeTitle titleBar;
    @ViewInject(R.id.textTaskStatus) TextView taskStatusText;
    @ViewInject(R.id.textPaymentTag) TextView paymentTagText;
    @ViewInject(R.id.textPayment) TextView paymentText;
    @ViewInject(R.id.textReasonTag) TextView reasonTagText;
    @ViewInject(R.id.textReason) TextView reasonText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_fee_detail);
        subTag = "退费补差滞纳金任务详情页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing type extra defaults to 6, so the screen falls back to the refund labels.
        int type = intent.getIntExtra("type", 6);
        // Any type other than 5, 6 or 7 leaves the title and both labels as the layout defines
        // them.
        switch (type) {
            case 5://补差
                titleBar.setTitleText("补差任务详情");
                paymentTagText.setText("补差金额");
                reasonTagText.setText("补差原因");
                break;
            case 6://退费
                titleBar.setTitleText("退费任务详情");
                paymentTagText.setText("退费金额");
                reasonTagText.setText("退费原因");
                break;
            case 7://滞纳金
                titleBar.setTitleText("滞纳金任务详情");
                paymentTagText.setText("滞纳金金额");
                reasonTagText.setText("滞纳金原因");
                break;
        }
        EntityTrusteeshipOrderList orderList = (EntityTrusteeshipOrderList) intent
                .getSerializableExtra("entityTrusteeshipOrderList");
        // With no order extra, the status, amount and reason views are left untouched.
        if(orderList != null) {
            // The badge background is chosen from the numeric status, and the text comes from the
            // status name.
            StatusViewStyler.setStateBackground(orderList.orderStatus, taskStatusText);
            taskStatusText.setText(orderList.orderStatusName);
            if(orderList.orderInfo != null) {
                // The same type picks which orderInfo fee is shown: makeupfee, refundfee or
                // latefee. An unknown type leaves the amount blank.
                switch (type) {
                    case 5://补差
                        paymentText.setText(NumberUtils.formatFloatNumber(orderList.orderInfo.makeupfee) + "元");
                        break;
                    case 6://退费
                        paymentText.setText(NumberUtils.formatFloatNumber(orderList.orderInfo.refundfee) + "元");
                        break;
                    case 7://滞纳金
                        paymentText.setText(NumberUtils.formatFloatNumber(orderList.orderInfo.latefee) + "元");
                       break;
                }
                // The reason is set whatever the type, as long as orderInfo exists.
                reasonText.setText(orderList.orderInfo.orderReason);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn: //返回
                finish();
                break;
        }
    }
}
