/*
 * Puts the loaded drawable into the download activity's big picture view and closes the progress
 * dialog. On error it runs the base handler and only closes the dialog, so the view keeps whatever
 * it showed before.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.graphics.drawable.Drawable;

import com.dxl.utils.implement.DefaultBitmapLoadCallBack;
import com.talnetro.hrs100.dialog.DialogUtils2;

class ImageLoadCallback extends DefaultBitmapLoadCallBack {

    final DownloadAndSeeDetailActivity activity;

    ImageLoadCallback(DownloadAndSeeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Drawable drawable) {
        activity.bigPicImage.setImageDrawable(drawable);
        DialogUtils2.closeProgressDialog();
    }

    @Override
    public void onError(Throwable e, boolean isOnCallback) {
        super.onError(e, isOnCallback);
        DialogUtils2.closeProgressDialog();
    }
}
