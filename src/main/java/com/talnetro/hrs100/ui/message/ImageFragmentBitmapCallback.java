package com.talnetro.hrs100.ui.message;

import android.graphics.drawable.Drawable;

import com.dxl.utils.implement.DefaultBitmapLoadCallBack;
import com.talnetro.hrs100.dialog.DialogUtils2;

class ImageFragmentBitmapCallback extends DefaultBitmapLoadCallBack {
    final ImageFragment fragment;
    ImageFragmentBitmapCallback(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Drawable drawable) {
        fragment.imageBigPic.setImageDrawable(drawable);
        DialogUtils2.closeProgressDialog();
        // Runs after setImageDrawable so the attacher rebuilds its zoom state for the new
        // drawable.
        fragment.mAttacher.update();
    }

    @Override
    public void onError(Throwable throwable, boolean b) {
        // On failure only the dialog closes, and the view keeps its previous image.
        DialogUtils2.closeProgressDialog();
    }
}
