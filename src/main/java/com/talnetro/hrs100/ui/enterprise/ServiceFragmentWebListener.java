/*
 * Reacts to page loads in EnterpriseServiceWebFragment's web view. Every finished page closes the
 * progress dialog. Only the fragment's finalUrl also resets the scroll positions and schedules
 * DelayedVisibilityRunnable on the fragment's handler to swap the visible views.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.text.TextUtils;

import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.view.BaseWebView;

/**
 * 更多服务界面的web监听
 */

class ServiceFragmentWebListener implements BaseWebView.PageFinishedListener{

    final EnterpriseServiceWebFragment fragment;

    ServiceFragmentWebListener(EnterpriseServiceWebFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(String url) {
        //隐藏加载框
        DialogUtils2.closeProgressDialog();

        // TextUtils.equals treats two nulls as equal, so a null url also matches a null finalUrl.
        if(TextUtils.equals(url, fragment.finalUrl)){
            fragment.swipeRefreshLayout.scrollTo(0,0);
            fragment.webViewOtherService.scrollTo(0,0);
            // After 500 ms the swipe-refresh layout is shown and baseDefaultWebView is hidden.
            fragment.handler.postDelayed(new DelayedVisibilityRunnable(ServiceFragmentWebListener.this),500);
        }


    }
}
