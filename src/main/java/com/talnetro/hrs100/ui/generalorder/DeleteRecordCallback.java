/*
 * Handles a successful delete-message request by showing a toast, marking the parent's message as
 * deleted according to its record type, and refreshing the detail screen's message adapter so the
 * change shows.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Context;
import android.text.TextUtils;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoResult;

class DeleteRecordCallback extends HttpRequestCallback {

    final DeleteRecordClickListener parent;

    DeleteRecordCallback(DeleteRecordClickListener p, Context context) {
        super(context);
        parent = p;
    }

    @Override
    public void onSuccessResult(DtoResult svrData) {
        DialogUtils2.showShortToast(context, "删除消息成功");
        // Type "1" sets recordIsDelete and type "2" sets fileIsDelete; any other type changes no
        // flag, but the adapter is still refreshed.
        if (TextUtils.equals(parent.message.recordType, "1")) {
            parent.message.recordIsDelete = "1";
        } else if (TextUtils.equals(parent.message.recordType, "2")) {
            parent.message.fileIsDelete = "1";
        }
        parent.activity.messageAdapter.notifyDataSetChanged();
    }
}
