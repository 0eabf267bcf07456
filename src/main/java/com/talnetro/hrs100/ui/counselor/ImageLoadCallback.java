/*
 * Handles the end of a full-size image load. On success it refreshes the photo attacher for the
 * new drawable and hides the progress bar. On failure it runs the default error handling, hides
 * the bar and shows a short retry toast. The bar is hidden in both outcomes.
 */
package com.talnetro.hrs100.ui.counselor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.dxl.utils.implement.DefaultBitmapLoadCallBack;
import com.dxl.utils.photoview.PhotoViewAttacher;
import com.talnetro.hrs100.dialog.DialogUtils2;

/**
 * 大图加载回调
 */
class ImageLoadCallback extends DefaultBitmapLoadCallBack {
    final ConversationHelper owner;
    final PhotoViewAttacher attacher;
    final ProgressBar progressBar;
    final Context context;

    ImageLoadCallback(ConversationHelper owner, PhotoViewAttacher attacher, ProgressBar progressBar, Context context) {
        this.owner = owner;
        this.attacher = attacher;
        this.progressBar = progressBar;
        this.context = context;
    }

    @Override
    public void onSuccess(Drawable drawable) {
        attacher.update();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        super.onError(ex, isOnCallback);
        progressBar.setVisibility(View.GONE);
        DialogUtils2.showShortToast(context, "图片加载失败,请稍后重试");
    }
}
