/*
 * Navigation client for ShareWebViewActivity. Empty urls fall to the WebView's default, app-scheme
 * links go to UrlJumpUtils, and everything else goes to the activity's handleUrlLoading. Form
 * resubmission always resends, and SSL errors cancel the load.
 */
package com.talnetro.hrs100.ui.activity;

import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talnetro.hrs100.base.BaseActivity;

class ShareWebViewClient extends WebViewClient {
    final ShareWebViewActivity activity;

    ShareWebViewClient(ShareWebViewActivity shareWebViewActivity) {
        activity = shareWebViewActivity;
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        // Sending the resend message re-posts the form without asking the user.
        resend.sendToTarget();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if(TextUtils.isEmpty(url))
            return false;
        // Checked before the activity's routing, so tel:, mailto: and app links never reach the
        // pmode parsing; it uses BaseActivity.context, not the activity field.
        if(UrlJumpUtils.handleUrl(BaseActivity.context, url))
            return true;

        return activity.handleUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        // 证书无效时不继续加载
        handler.cancel();
    }

}
