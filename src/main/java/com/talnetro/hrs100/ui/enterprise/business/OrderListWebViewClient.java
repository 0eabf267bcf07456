/*
 * After the default WebViewClient handling runs, closes the shared progress dialog from
 * DialogUtils2 each time the web view reports that a page has finished.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talnetro.hrs100.dialog.DialogUtils2;

class OrderListWebViewClient extends WebViewClient {

    final UIEntityEnterpriseAgencyOrderList list;

    OrderListWebViewClient(UIEntityEnterpriseAgencyOrderList list) {
        this.list = list;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        DialogUtils2.closeProgressDialog();
    }
}
