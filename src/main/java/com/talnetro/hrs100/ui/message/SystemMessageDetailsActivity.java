/*
 * Shows one system message. The message id and token type come from the intent, and the detail
 * request is sent with SystemMessageDetailResultCallback. The look-at button then uses the message
 * and params fields to open an order detail, the red packet list or a web page, depending on the
 * message type.
 */
package com.talnetro.hrs100.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.entity.EntityMessage;
import com.talnetro.hrs100.entity.custom_menu.EntityParams;
import com.talnetro.hrs100.network.MessageNetwork;
import com.talnetro.hrs100.ui.account.AccountRedPackageActivity;
import com.talnetro.hrs100.ui.generalorder.GeneralServiceRecordDetailActivity;
import com.talnetro.hrs100.ui.other.BaseWebViewActivity;

import org.xutils.view.annotation.ViewInject;

/**
 * 系统消息详情页面
 */
public class SystemMessageDetailsActivity extends BaseActivity {
    @ViewInject(R.id.textMsgTitle)
    TextView titleText;
    @ViewInject(R.id.textMsgTime)
    TextView timeText;
    @ViewInject(R.id.textMsgMessage)
    TextView messageText;
    @ViewInject(R.id.btnLookAt)
    TextView lookAtButton;

    private int msgId;
    Gson gson;
    EntityMessage message;
    EntityParams params;
    private ConstantTokenType tokenType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        subTag = "系统消息详情页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        tokenType=(ConstantTokenType)intent.getSerializableExtra("tokenType");
        // A missing token type defaults to PERSONAL_TOKEN.
        if (tokenType==null){
            tokenType=ConstantTokenType.PERSONAL_TOKEN;
        }
        msgId = intent.getIntExtra("msgId", 0);
        // Zero is the default for a missing extra, so a missing id and any non-positive id both
        // close the page without sending a request.
        if (msgId <= 0) {
            showShortToast("数据有误，请重试");
            finish();
        } else {
            gson = new Gson();
            loadMessageDetails();
        }
    }

    private void loadMessageDetails() {
        MessageNetwork.getTimestamp().getSystemMessageDetail(tokenType,msgId, new SystemMessageDetailResultCallback(this, context));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnLookAt: //查看
                // Nothing happens while message is null, and the 线下汇款成功 and 在线充值成功 types open
                // nothing; types not matched by any branch below also do nothing.
                if (message == null
                        || message.msgType == ConstantsState.SystemMessageType.线下汇款成功.id
                        || message.msgType == ConstantsState.SystemMessageType.在线充值成功.id)
                    return;
                // Order messages pass relatedOrderId and the token type on; the red packet list is
                // opened with no extras.
                if (message.msgType == ConstantsState.SystemMessageType.通用订单消息.id)
                    startActivity(new Intent(context, GeneralServiceRecordDetailActivity.class)
                            .putExtra("orderId", message.relatedOrderId)
                            .putExtra("tokenType",tokenType));
                else if (message.msgType == ConstantsState.SystemMessageType.红包列表.id)
                    startActivity(new Intent(context, AccountRedPackageActivity.class));
                else if (message.msgType == ConstantsState.SystemMessageType.功能推广.id) {
                    // Promotion messages need params with a non-empty url, otherwise the tap is
                    // ignored; the message title becomes the web page title.
                    if (params==null || TextUtils.isEmpty(params.url))
                        return;
                    startActivity(new Intent(context, BaseWebViewActivity.class)
                            .putExtra("title", message.msgTitle)
                            .putExtra("url", params.url));
                }
                break;
        }
    }
}
