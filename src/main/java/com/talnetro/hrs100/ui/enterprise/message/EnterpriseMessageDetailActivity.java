/*
 * Shows one system message and, through a look button, opens the page its type points to. initData
 * reads msgId from the intent and finishes at once when it is missing or not positive; otherwise
 * it creates gson and requests the detail. MessageDetailCallback fills the views and sets message
 * and params, and onClick reads both of them later. The callback makes the button visible only for
 * the types that onClick handles, and for 功能推广 only when params carries a url.
 */
package com.talnetro.hrs100.ui.enterprise.message;

import android.content.Intent;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;

/**
 * 企业的消息详情页面
 */
public class EnterpriseMessageDetailActivity extends BaseActivity {

    @org.xutils.view.annotation.ViewInject(R.id.textMessageTitle)
    android.widget.TextView titleView;
    @org.xutils.view.annotation.ViewInject(R.id.textTime)
    android.widget.TextView timeView;
    @org.xutils.view.annotation.ViewInject(R.id.textDetail)
    android.widget.TextView detailView;
    @org.xutils.view.annotation.ViewInject(R.id.btnLookAt)
    android.widget.Button lookButton;

    /**
     * Stays null until the detail response arrives, which is why onClick checks it before routing.
     */
    com.talnetro.hrs100.entity.EntityMessage message;
    /**
     * Created before loadDetail so it already exists when MessageDetailCallback parses the message
     * params with it.
     */
    com.google.gson.Gson gson;
    /**
     * Parsed from message.params only for 功能推广 messages; for other types it stays null.
     */
    com.talnetro.hrs100.entity.custom_menu.EntityParams params;

    private int msgId;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_message_detail);
        subTag = "企业的消息详情页面";

        init();
    }

    @Override
    protected void initData() {
        // An absent extra yields 0, which the check below treats as bad input.
        msgId = getIntent().getIntExtra("msgId", 0);
        if (msgId <= 0) {
            showShortToast("数据有误，请重试");
            finish();
        } else {
            gson = new com.google.gson.Gson();
            loadDetail();
        }
    }

    private void loadDetail() {
        // The enterprise token type selects which account the detail is fetched for.
        com.talnetro.hrs100.network.MessageNetwork.getTimestamp().getSystemMessageDetail(com.talnetro.hrs100.constants.ConstantTokenType.ENTERPRISE_TOKEN, msgId, new MessageDetailCallback(this, context));
    }

    @Override
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnLookAt:
                // A tap before the detail has loaded does nothing.
                if (message != null) {
                    // msgType is matched against each type id in turn: both payment types open the
                    // account page, the two agency charge types open the order list with
                    // businessTypeFlag 1 or 2, and a type that is not listed falls through with no
                    // navigation.
                    if (message.msgType == com.talnetro.hrs100.constants.ConstantsState.SystemMessageType.线下汇款成功.id || message.msgType == com.talnetro.hrs100.constants.ConstantsState.SystemMessageType.在线充值成功.id) {
                        // 企业的账户数据页面
                        startActivity(new Intent(context, com.talnetro.hrs100.ui.enterprise.account.EnterpriseAccountActivity.class));
                    } else if (message.msgType == com.talnetro.hrs100.constants.ConstantsState.SystemMessageType.社保代理订单扣费.id) {
                        // 代理订单列表页面--社保代理
                        startActivity(new Intent(context, com.talnetro.hrs100.ui.enterprise.business.EnterpriseOrderListIntroduceActivity.class).putExtra("businessTypeFlag", 1));
                    } else if (message.msgType == com.talnetro.hrs100.constants.ConstantsState.SystemMessageType.公积金代理订单扣费.id) {
                        // 代理订单列表页面--公积金代理
                        startActivity(new Intent(context, com.talnetro.hrs100.ui.enterprise.business.EnterpriseOrderListIntroduceActivity.class).putExtra("businessTypeFlag", 2));
                    } else if (message.msgType == com.talnetro.hrs100.constants.ConstantsState.SystemMessageType.通用订单消息.id) {
                        // 通用型业务消息
                        startActivity(new Intent(context, com.talnetro.hrs100.ui.generalorder.GeneralServiceRecordDetailActivity.class)
                                .putExtra("orderId", message.relatedOrderId)
                                .putExtra("tokenType", com.talnetro.hrs100.constants.ConstantTokenType.ENTERPRISE_TOKEN));
                    } else if (message.msgType == com.talnetro.hrs100.constants.ConstantsState.SystemMessageType.红包列表.id) {
                        // Red-package messages open the list page with no extras.
                        startActivity(new Intent(context, com.talnetro.hrs100.ui.enterprise.account.EnterpriseRedPackageActivity.class));
                    } else if (message.msgType == com.talnetro.hrs100.constants.ConstantsState.SystemMessageType.功能推广.id) {
                        // 功能推广,跳转的H5页面
                        if (params != null && !android.text.TextUtils.isEmpty(params.url)) {
                            // The web page gets the message title and the url parsed by the
                            // callback; when params or its url is empty, nothing opens.
                            startActivity(new Intent(context, com.talnetro.hrs100.ui.other.BaseWebViewActivity.class)
                                    .putExtra("title", message.msgTitle)
                                    .putExtra("url", params.url));
                        }
                    }
                }
                break;
        }
    }
}
