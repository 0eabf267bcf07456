/*
 * Closes the shared progress dialog when any page in the service activity's web view finishes
 * loading, whatever its URL.
 */
package com.talnetro.hrs100.ui.enterprise;

import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.view.BaseWebView;

/**
 * 服务界面的web监听
 */

class ServiceActivityWebListener implements BaseWebView.PageFinishedListener{

    final EnterpriseServiceActivity activity;

    ServiceActivityWebListener(EnterpriseServiceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageFinished(String url) {
        //隐藏加载框
        DialogUtils2.closeProgressDialog();
    }
}
