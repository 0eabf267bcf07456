/*
 * Sets the title bar text when the page reports its title. The activity's title from the menu
 * params wins when non-empty; otherwise the page's own title is shown.
 */
package com.talnetro.hrs100.ui.activity;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ShareWebChromeClient extends WebChromeClient {

    final ShareWebViewActivity activity;

    ShareWebChromeClient(ShareWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if(!TextUtils.isEmpty(activity.title))
            activity.relativeTitle.setTitleText(activity.title);
        else
            activity.relativeTitle.setTitleText(title);
    }
}
