/*
 * Opens a bank-card quick payment page in a WebView, posting the user's URL-encoded token and the
 * amount from the "payMoney" extra. onCreate picks the personal or enterprise layout from the
 * normalized token type. initData raises the static needReloadAccount flag on
 * EnterpriseAccountActivity, builds the POST body, then either configures caching and storage and
 * loads the page, or hides the WebView when the URL is empty. The refresh button reloads the
 * WebView.
 */
package com.talnetro.hrs100.ui.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dxl.utils.utils.HardwareStateCheck;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.ui.enterprise.account.EnterpriseAccountActivity;
import com.talnetro.hrs100.view.MyRelativeTitle;

import org.xutils.view.annotation.ViewInject;

/**
 * 京东充值金额页面
 */
public class AccountJDPaymentActivity extends BaseActivity {
    private Intent intent;
    private ConstantTokenType tokenType;

    @ViewInject(R.id.webView)
    WebView webView;
    @ViewInject(R.id.relativeTitle)
    MyRelativeTitle titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        tokenType = (ConstantTokenType) intent.getSerializableExtra("tokenType");
        if (tokenType != null && tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
            setContentView(R.layout.activity_webview_enterprise);
        } else {
            tokenType = ConstantTokenType.PERSONAL_TOKEN;
            setContentView(R.layout.activity_webview);
        }
        subTag = "京东充值金额页面";
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initData() {
        // Set as soon as initData runs, whether or not a page ends up loading.
        EnterpriseAccountActivity.needReloadAccount = true;
        titleBar.setTitleText("银行卡快捷支付");
        // Defaults to 0 when the extra is missing.
        double payment = getIntent().getDoubleExtra("payMoney", 0);
        String token = "";
        // The token is fetched for the normalized type, so a missing or unknown tokenType extra
        // posts the personal token.
        if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
            token = "token=" + BaseApplication.getUrlEncodedToken(ConstantTokenType.ENTERPRISE_TOKEN) + "" + payment;
        } else {
            token = "token=" + BaseApplication.getUrlEncodedToken(ConstantTokenType.PERSONAL_TOKEN) + "" + payment;
        }
        String url = "";

        // An empty URL hides the WebView and skips the progress dialog and all settings.
        if (!TextUtils.isEmpty(url)) {
            webView.setVisibility(View.VISIBLE);
            // The progress dialog is shown before the page load starts.
            DialogUtils2.showProgressDialog(context);

            WebSettings ws = webView.getSettings();
            ws.setJavaScriptEnabled(true);
            ws.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
            ws.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
            ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
            // Online uses normal caching; offline uses LOAD_CACHE_ELSE_NETWORK, which serves
            // cached copies even when expired.
            if (HardwareStateCheck.isConnectInternet(context)) {
                ws.setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
            ws.setDomStorageEnabled(true);
            ws.setDatabaseEnabled(true);// 启用或禁用浏览器默认的数据库
            // The web database and the app cache both go under StoragePaths.logDir.
            String dbPath = StoragePaths.logDir;
            ws.setDatabasePath(dbPath);
            ws.setAppCachePath(dbPath);
            ws.setAppCacheEnabled(true);
            webView.setWebChromeClient(new WebChromeClient());
            // Sends the token string as the POST body, encoded by getBytes() with the platform
            // default charset.
            webView.postUrl(url, token.getBytes());
            webView.setWebViewClient(new JdPaymentWebViewClient(this));
        } else {
            webView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn://返回
                finish();
                break;
            case R.id.btnImageRight:// 刷新
                // Reload repeats the WebView's current page load.
                webView.reload();
                break;
            default:
                break;
        }
    }
}
