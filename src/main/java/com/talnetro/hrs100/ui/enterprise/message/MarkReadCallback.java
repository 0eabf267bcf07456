/*
 * After one message is marked read on the server, lowers the cached message counts by one and
 * flags EnterpriseServiceWebFragment to refresh.
 */
package com.talnetro.hrs100.ui.enterprise.message;

/**
 * 标为已读接口回调
 */
class MarkReadCallback extends com.talnetro.hrs100.callback.HttpRequestCallback {

    final MessageDetailCallback detailCallback;

    MarkReadCallback(MessageDetailCallback detailCallback, android.content.Context context) {
        super(context);
        this.detailCallback = detailCallback;
    }

    @Override
    public void onSuccessResult(com.talnetro.hrs100.dto.DtoResult result) {
        // 标为已读,更新全部数字缓存
        com.talnetro.hrs100.entity.EntityMessageCount count = com.talnetro.hrs100.storage.MessageCountCache.getInstance().getMessageCount();
        // The guard stops the counts from going negative: with sysmsgcount 3 and allcount 5, the
        // saved values become 2 and 4, while with sysmsgcount 0 nothing is changed or saved.
        if (count.sysmsgcount > 0) {
            count.allcount --;
            count.sysmsgcount --;
            com.talnetro.hrs100.storage.MessageCountCache.getInstance().saveMessageCount(count);
        }
        com.talnetro.hrs100.ui.enterprise.EnterpriseServiceWebFragment.needRefresh = true;
    }

}
