/*
 * Saves the picture shown in the full-screen viewer when its download button is tapped, and
 * reports the saved path or a failure in a toast.
 */
package com.talnetro.hrs100.ui.counselor;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dxl.utils.utils.PermissionUtils;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.FileSizeFormatter;

class VoiceSaveListener implements View.OnClickListener {

    final ConversationMessageHelper helper;
    final Context context;
    final String imagePath;

    VoiceSaveListener(ConversationMessageHelper helper, final String imagePath, Context context) {
        this.helper = helper;
        this.imagePath = imagePath;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Nothing is saved until write permission is held, with request code 0x21 passed along; an
        // empty path from saveImage counts as a failure.
        if (PermissionUtils.havePermission(helper.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, 0x21)) {
            String path = FileSizeFormatter.saveImage(imagePath);
            if (!TextUtils.isEmpty(path)) {
                DialogUtils2.showShortToast(context, "保存成功" + path);
            } else {
                DialogUtils2.showShortToast(context, "保存失败");
            }
        }
    }
}
