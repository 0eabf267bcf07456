/*
 * Receives the result of the history request started by ConversationMessageHelper.loadHistory and
 * routes it into that helper. The page is stored in helper.historyResult first; then a null page,
 * or an empty page while pageIndex is 1, is handled as a failure, and every failure runs the base
 * class handling before onHistoryLoadFailed.
 */
package com.talnetro.hrs100.ui.counselor;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.dto.DtoHistoryMessage;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.callback.HttpRequestCallback;

class HistoryLoadCallback extends HttpRequestCallback<DtoHistoryMessage> {
    final ConversationMessageHelper helper;

    HistoryLoadCallback(ConversationMessageHelper helper, Context context) {
        super(context);
        this.helper = helper;
    }

    @Override
    public void onSuccessResult(DtoResult response) {
        helper.historyResult = (DtoHistoryMessage) response.dataObject;
        if (helper.historyResult == null || (ListUtils.isEmpty(helper.historyResult.itemList) && helper.pageIndex == 1)) {
            onFailureResult(response);
        } else {
            helper.onHistoryLoaded();
        }
    }

    @Override
    public void onFailureResult(DtoResult response) {
        super.onFailureResult(response);
        helper.onHistoryLoadFailed();
    }
}
