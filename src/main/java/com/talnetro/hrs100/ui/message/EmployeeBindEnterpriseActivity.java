/*
 * Loads the employee-binds-enterprise web page from the "url" extra in a WebView, sending the
 * personal token as POST form data. The same postData string is handed to
 * EmployeeBindWebViewClient, and a progress dialog is shown just before the first load. The back
 * button walks back through the WebView history before closing the screen, and the right title
 * button reloads the page.
 */
package com.talnetro.hrs100.ui.message;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.view.MyRelativeTitle;

import org.xutils.view.annotation.ViewInject;

/**
 * 员工绑定企业页面：网页 "url"，每次打开都以 POST 带上个人 token
 */
public class EmployeeBindEnterpriseActivity extends BaseActivity {

    @ViewInject(R.id.relativeTitle)
    MyRelativeTitle titleBar;
    @ViewInject(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        subTag = "员工绑定企业页面";
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        titleBar.setTitleText("绑定企业");
        String url = getIntent().getStringExtra("url");
        // With no URL nothing can load, so the screen closes after a toast and setup stops.
        if (TextUtils.isEmpty(url)) {
            showShortToast("数据获取有误,请稍后重试");
            finish();
            return;
        }
        // The body has the form token=<value>, where the value comes from getUrlEncodedToken for
        // the personal token.
        String postData = "token=" + BaseApplication.getUrlEncodedToken(ConstantTokenType.PERSONAL_TOKEN);
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript is enabled and the client set before the first load, so they apply to the
        // first page too.
        webView.setWebViewClient(new EmployeeBindWebViewClient(this, postData));
        DialogUtils2.showProgressDialog(context);
        webView.postUrl(url, postData.getBytes());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                // finish runs only when onBackWebView returns false.
                if (!onBackWebView(webView)) {
                    finish();
                }
                break;
            case R.id.btnImageRight: // 刷新
                webView.reload();
                break;
        }
    }
}
