/*
 * Puts a loaded drawable into the full-screen PhotoView and hides the progress bar. On error, the
 * parent's handling runs first, then the bar is hidden and a short toast asks the user to retry
 * later.
 */
package com.talnetro.hrs100.ui.counselor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.dxl.utils.implement.DefaultBitmapLoadCallBack;
import com.dxl.utils.photoview.PhotoView;
import com.talnetro.hrs100.dialog.DialogUtils2;

/**
 * Fills the full-screen PhotoView. The progress bar is hidden on both success and error, and an
 * error also shows a retry toast.
 */
class ConversationRYActivityImageLoadCallback extends DefaultBitmapLoadCallBack {
    final PhotoView photoView;
    final ProgressBar progressBar;
    final Context context;

    ConversationRYActivityImageLoadCallback(PhotoView photoView, ProgressBar progressBar, Context context) {
        this.photoView = photoView;
        this.progressBar = progressBar;
        this.context = context;
    }

    @Override
    public void onSuccess(Drawable drawable) {
        photoView.setImageDrawable(drawable);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable paramThrowable, boolean isOnCallBack) {
        // The parent's onError runs before the local steps, so its default error handling is kept,
        // and the toast is added on top of it.
        super.onError(paramThrowable, isOnCallBack);
        progressBar.setVisibility(View.GONE);
        DialogUtils2.showShortToast(context, "图片加载失败,请稍后重试");
    }
}
