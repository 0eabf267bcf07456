/*
 * After the server marks every message read, reloads the list from page 1, zeroes the cached
 * unread count and flags EnterpriseServiceWebFragment to refresh.
 */
package com.talnetro.hrs100.ui.enterprise.message;

class MarkAllReadCallback extends com.talnetro.hrs100.callback.HttpRequestCallback {

    final EnterpriseMessageActivity activity;

    MarkAllReadCallback(EnterpriseMessageActivity activity, android.content.Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(com.talnetro.hrs100.dto.DtoResult result) {
        // 全部标为已读完成
        activity.onRefresh();
        // Home info may not be loaded yet, so the count is only cleared when it exists.
        if (com.talnetro.hrs100.base.BaseApplication.enterpriseHomeInfo != null) {
            com.talnetro.hrs100.base.BaseApplication.enterpriseHomeInfo.unreadMsgCount = 0;
        }
        com.talnetro.hrs100.ui.enterprise.EnterpriseServiceWebFragment.needRefresh = true;
    }

}
