/*
 * Receives WeChat payment results. Both onCreate and onNewIntent hand the current intent to the
 * API object, with this activity as the handler. onResp reacts only to responses whose a() returns
 * 5, and a success sets static flags on EnterpriseAccountActivity, may open a pending web page and
 * calls BaseApplication.exitAllActivities. Every response then finishes this activity.
 */
package com.talnetro.hrs100.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.ui.enterprise.account.EnterpriseAccountActivity;
import com.talnetro.hrs100.ui.other.BaseWebViewActivity;
import com.tencent.b.b.h.a_2;
import com.tencent.b.b.h.b_2;
import com.tencent.b.b.h.d;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends BaseActivity implements b_2 {

    private static final String TAG = "WXPayEntryActivity";

    /**
     * Kept as a field because onNewIntent reuses it to handle intents delivered to an existing
     * instance.
     */
    private a_2 api;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = d.a(this, "YOUR_WECHAT_APP_ID");
        api.a(getIntent(), this);
        subTag = TAG;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest delivery before that intent is
        // handled.
        setIntent(intent);
        api.a(intent, this);
    }

    @Override
    public void onReq(com.tencent.b.b.d.a_2 req) {

    }

    @Override
    public void onResp(com.tencent.b.b.d.b_2 resp) {
        // 5: 微信支付的回调类型
        if (resp.a() == 5) {
            // The a field selects the outcome shown by the toasts: 0 is success, -1 is failure and
            // -2 is cancellation; other values only finish.
            switch (resp.a) {
                case 0:
                    showShortToast("支付成功");
                    // 通知账户页面刷新
                    EnterpriseAccountActivity.needReloadAccount = true;
                    EnterpriseAccountActivity.showTopUpSuccess = true;
                    // A non-empty BaseApplication.pendingTag is used as the URL of a web page
                    // titled as a top-up success, and that page is started before
                    // exitAllActivities runs.
                    if (!TextUtils.isEmpty(BaseApplication.pendingTag)) {
                        startActivity(new Intent(context, BaseWebViewActivity.class)
                                .putExtra("title", "充值成功")
                                .putExtra("url", BaseApplication.pendingTag));
                    }
                    BaseApplication.exitAllActivities();
                    break;
                case -1:
                    showShortToast("支付失败，请稍后重试");
                    break;
                case -2:
                    showShortToast("取消支付");
                    break;

                default:
                    break;
            }
        }
        // Every response, including those that are not of type 5, closes this activity.
        finish();
    }

    @Override
    protected void initData() {

    }
}
