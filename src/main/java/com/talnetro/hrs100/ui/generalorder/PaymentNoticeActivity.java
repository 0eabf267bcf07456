/*
 * Shows the payment notice for one payment id, choosing its layout from the token type in the
 * intent, and lets the user confirm payment. initData binds an adapter over paymentItems, and
 * loadPaymentDetail requests the detail with PaymentDetailCallback. The pay button queries the
 * payment status with PaymentStatusCallback, which on success reloads the detail through
 * loadPaymentDetail.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.GeneralOrderPaymentAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.entity.EntityGeneralOrderPaymentList;
import com.talnetro.hrs100.network.OrderNetwork;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.view.MyRelativeTitle;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * @TODO 付款通知
 */
public class PaymentNoticeActivity extends BaseActivity {

    @ViewInject(R.id.textTime)  TextView timeText;
    @ViewInject(R.id.listViewServiceFeeList)    ListView serviceFeeListView;
    @ViewInject(R.id.textTotalMoney)    TextView totalMoneyText;
    @ViewInject(R.id.textPayStatus)     TextView payStatusText;
    @ViewInject(R.id.textPayStatusTag) TextView payStatusTagText;
    @ViewInject(R.id.textPayTimeTag)  TextView payTimeTagText;
    @ViewInject(R.id.textPayTime)   TextView payTimeText;
    @ViewInject(R.id.textPayTypeTag)   TextView payTypeTagText;
    @ViewInject(R.id.textPayType)   TextView payTypeText;
    @ViewInject(R.id.textPaymentInfo)   TextView paymentInfoText;
    @ViewInject(R.id.btnPay)    Button payButton;
    @ViewInject(R.id.relativeTitle) MyRelativeTitle titleBar;


    private String paymentId;
    /**
     * Holds the rows for the service fee list; the adapter is built over this list in initData.
     */
    List<EntityGeneralOrderPaymentList> paymentItems = new ArrayList<EntityGeneralOrderPaymentList>();
    /**
     * Package-visible so PaymentStatusCallback can choose between the company and personal account
     * refresh. It is non-null after onCreate, which maps null and unknown values to
     * PERSONAL_TOKEN.
     */
    ConstantTokenType tokenType;
    GeneralOrderPaymentAdapter adapter;
    /**
     * Kept from onCreate so initData can read paymentId from it.
     */
    private Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        tokenType = ((ConstantTokenType) intent.getSerializableExtra("tokenType"));
        if(tokenType != null && tokenType == ConstantTokenType.ENTERPRISE_TOKEN){
            setContentView(R.layout.activity_payment_notice_enterprise);
        }else if(tokenType != null && tokenType == ConstantTokenType.EMPLOYEE_TOKEN){
            setContentView(R.layout.activity_payment_notice_employee);
        }else{
            tokenType = ConstantTokenType.PERSONAL_TOKEN;
            setContentView(R.layout.activity_payment_notice);
        }

        subTag = "付款通知页面";
        init();
    }

    @Override
    protected void initData() {
        paymentId = intent.getStringExtra("paymentId");
        // An empty payment id closes the screen after a toast, before any adapter or request is
        // set up.
        if (TextUtils.isEmpty(paymentId)) {
            DialogUtils2.showShortToast(context,"数据加载有误,请稍后重试");
            this.finish();
            return;
        }
        adapter = new GeneralOrderPaymentAdapter(serviceFeeListView,paymentItems,R.layout.list_item_payment_notice);
        serviceFeeListView.setAdapter(adapter);
        loadPaymentDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnPay:
                // The callback gets this activity so that a successful status check can reload the
                // detail shown here.
                OrderNetwork.getTimestamp().getOrderPaymentStatus(tokenType,paymentId, new PaymentStatusCallback(this, context));
                break;

        }
    }

    /**
     * Package-visible and final so PaymentStatusCallback can call it after a status check. Each
     * call requests the detail again with the same paymentId and token type.
     */
    final void loadPaymentDetail(){
        OrderNetwork.getTimestamp().getOrderPaymentDetail(tokenType,paymentId, new PaymentDetailCallback(this, this));
    }

}
