/*
 * WebView client for the service introduce screen. It logs every URL the page tries to load and
 * leaves the loading decision to the default WebViewClient. When a page finishes, it closes the
 * progress dialog opened for the load.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.dialog.DialogUtils2;

class IntroduceWebViewClient extends WebViewClient {

    final GeneralServiceIntroduceActivity activity;

    IntroduceWebViewClient(GeneralServiceIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        MLog.i("GeneralServiceIntroduceActivity", "shouldOverrideUrlLoading url = " + url);
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        DialogUtils2.closeProgressDialog();
    }
}
