/*
 * Shows a web page inside a WebView activity. The "tokenType" extra picks either the enterprise or
 * the personal layout. initData then reads the "title" and "url" extras, sets the title bar, and
 * loads the url. Unless FileUtils.checkFileClass accepts the url, token, member and org parameters
 * are appended before loading. Back presses walk the WebView history before leaving the screen.
 * The refresh button reloads the page, and the WebView is destroyed in onDestroy.
 */
package com.talnetro.hrs100.ui.other;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dxl.utils.utils.FileUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.TextViewHelper;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.base.UserAccountManager;
import com.talnetro.hrs100.view.BaseWebView;
import com.talnetro.hrs100.view.MyRelativeTitle;

import org.xutils.view.annotation.ViewInject;

/**
 * 内置WebView基类
 */
public class BaseWebViewActivity extends BaseActivity {

    @ViewInject(R.id.relativeTitle)
    MyRelativeTitle relativeTitle;

    @ViewInject(R.id.webView)
    BaseWebView webView;

    private ConstantTokenType tokenType;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing or non-enterprise tokenType is rewritten to PERSONAL_TOKEN, so the field is
        // never null once onCreate has run.
        tokenType = (ConstantTokenType) getIntent().getSerializableExtra("tokenType");
        if (tokenType != null && tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
            setContentView(R.layout.activity_webview_enterprise);
        } else {
            tokenType = ConstantTokenType.PERSONAL_TOKEN;
            setContentView(R.layout.activity_webview);
        }
        subTag = "webView基类";
        init();
    }

    //不接收title时，使用WebView界面加载设置title
    @Override
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface", "SetJavaScriptEnabled"})
    protected void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        // A non-empty title extra is shown at once. Otherwise WebViewTitleClient fills the title
        // bar from the loaded page. That client reads the same title field, so it never overwrites
        // a title that came from the intent.
        if (!TextUtils.isEmpty(title)) {
            relativeTitle.setTitleText(title);
        } else {
            webView.setWebChromeClient(new WebViewTitleClient(this));
        }

        // Query parameters are added only when checkFileClass returns false. The personal token is
        // appended whatever tokenType the screen was opened with.
        if (!FileUtils.checkFileClass(url)) {
            long userMemberId = UserInfoCache.getInstance().getUserMemberId();	//当前登录成员ID

            int orgId = UserAccountManager.getInstance().getLoginOrgId(userMemberId);        //当前所属组织ID

            // getUrlSeparator picks the character that joins the new parameters to whatever the
            // url already carries.
            String endCharacter = TextViewHelper.getUrlSeparator(url);
            url += endCharacter + "token=" + BaseApplication.getUrlEncodedToken(ConstantTokenType.PERSONAL_TOKEN) + "&usermemberId=" + UserAccountManager.getInstance().getUserId();
            // orgId is appended only when it is positive, so a zero or negative org id leaves the
            // url with just the token and member id.
            if (orgId > 0) {
                url += "&orgId=" + orgId;
            }
        }
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                onBackPressed();
                break;
            case R.id.btnImageRight:    // 刷新界面
                webView.reload();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first pops the WebView's own history, and the activity closes only when no earlier
        // page is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 39 gets extra handling here, a long toast; every other code goes just
        // to the superclass.
        switch (requestCode) {
            case 39:
                showLongToast("123333");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where view injection never assigned the field.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
