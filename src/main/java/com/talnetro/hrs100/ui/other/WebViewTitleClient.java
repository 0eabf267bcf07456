/*
 * Fills the web screen's title bar from the page title when no title came in the intent.
 * BaseWebViewActivity installs it only in that case.
 */
package com.talnetro.hrs100.ui.other;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 设置WebView界面title
 */
class WebViewTitleClient extends WebChromeClient {

    final BaseWebViewActivity activity;

    WebViewTitleClient(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取WebView的加载标题
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Checks the activity's title again so a title from the intent is never replaced. An empty
        // page title falls back to "详情".
        if (TextUtils.isEmpty(activity.title)) {
            if (!TextUtils.isEmpty(title)) {
                activity.relativeTitle.setTitleText(title);
            } else {
                activity.relativeTitle.setTitleText("详情");
            }
        }
    }
}
