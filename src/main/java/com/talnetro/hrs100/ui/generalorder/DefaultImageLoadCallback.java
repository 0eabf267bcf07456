/*
 * Fills the big picture view of the download activity and closes the progress dialog on both
 * success and error. On error it runs the base handler first and then shows the default picture
 * resource. ImageLoadCallback, by contrast, leaves the view unchanged on error.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.graphics.drawable.Drawable;

import com.dxl.utils.implement.DefaultBitmapLoadCallBack;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.dialog.DialogUtils2;

class DefaultImageLoadCallback extends DefaultBitmapLoadCallBack {

    final DownloadAndSeeDetailActivity activity;

    DefaultImageLoadCallback(DownloadAndSeeDetailActivity activity) {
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
        activity.bigPicImage.setImageResource(R.drawable.ic_icon_pic_default);

        DialogUtils2.closeProgressDialog();
    }
}
