/*
 * Keeps every link of the JD payment page inside the same WebView, closes the progress dialog when
 * a page finishes, and cancels any load that hits an SSL error.
 */
package com.talnetro.hrs100.ui.account;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talnetro.hrs100.dialog.DialogUtils2;

class JdPaymentWebViewClient extends WebViewClient {

    final AccountJDPaymentActivity activity;

    JdPaymentWebViewClient(AccountJDPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loadUrl stops the system from also handling the URL outside this
        // WebView.
        view.loadUrl(url);
        return true;
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        DialogUtils2.closeProgressDialog();
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // cancel() stops loading the page with the certificate error instead of continuing.
        sslErrorHandler.cancel();
    }
}
