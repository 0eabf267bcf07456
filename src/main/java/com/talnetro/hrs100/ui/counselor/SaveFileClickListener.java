/*
 * Saves the image at path when the activity already holds external-storage write permission. It
 * then shows a short toast, either success with saveImage's text appended or failure.
 */
package com.talnetro.hrs100.ui.counselor;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dxl.utils.utils.PermissionUtils;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.FileSizeFormatter;

/**
 * 有存储权限时保存文件
 */
class SaveFileClickListener implements View.OnClickListener {
    final ConversationHelper owner;
    final String path;
    final Context context;

    SaveFileClickListener(ConversationHelper owner, String path, Context context) {
        this.owner = owner;
        this.path = path;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // When the permission check fails, nothing is saved on this click and no toast is shown.
        if (PermissionUtils.havePermission(owner.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                33)) {
            final String msg = FileSizeFormatter.saveImage(path);
            // An empty result from saveImage counts as failure; a non-empty one is appended to the
            // success toast.
            if (!TextUtils.isEmpty(msg)) {
                DialogUtils2.showShortToast(context, "保存成功" + msg);
            } else {
                DialogUtils2.showShortToast(context, "保存失败");
            }
        }
    }
}
