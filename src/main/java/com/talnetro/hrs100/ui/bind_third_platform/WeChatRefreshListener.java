/*
 * Only calls WeChatBindActivity's navigateAfterBind; unlike the retry listener, it does not close
 * the message dialog.
 */
package com.talnetro.hrs100.ui.bind_third_platform;

import android.view.View;

class WeChatRefreshListener implements View.OnClickListener {

    final WeChatBindActivity activity;

    WeChatRefreshListener(WeChatBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.navigateAfterBind();
    }

}
