/*
 * Web view client for the employee-to-enterprise binding page that turns every link navigation
 * into a POST carrying the stored string as its body, and closes the shared progress dialog once a
 * page finishes loading.
 */
package com.talnetro.hrs100.ui.message;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talnetro.hrs100.dialog.DialogUtils2;

class EmployeeBindWebViewClient extends WebViewClient {
    final EmployeeBindEnterpriseActivity activity;
    final String url;
    EmployeeBindWebViewClient(EmployeeBindEnterpriseActivity employeeBindEnterpriseActivity, String url1) {
        super();
        this.activity = employeeBindEnterpriseActivity;
        this.url = url1;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The field, not the shadowing parameter, supplies the body bytes in the platform default
        // charset; returning true stops the WebView from loading the link itself.
        view.postUrl(url,EmployeeBindWebViewClient.this.url.getBytes());
        return true;
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        DialogUtils2.closeProgressDialog();
    }
}
