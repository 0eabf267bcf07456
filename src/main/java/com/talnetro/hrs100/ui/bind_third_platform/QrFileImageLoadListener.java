/*
 * Picasso callback for the QR image loaded from a local file; it reveals the image view and the
 * save button.
 */
package com.talnetro.hrs100.ui.bind_third_platform;

import android.view.View;

// 二维码图片加载回调
class QrFileImageLoadListener implements com.squareup.picasso.Callback {

    final QrCodeLoadCallback owner;

    QrFileImageLoadListener(QrCodeLoadCallback qrCodeLoadCallback) {
        owner = qrCodeLoadCallback;
    }

    @Override
    public void onSuccess() {
        owner.activity.qrImageView.setVisibility(View.VISIBLE);
        owner.activity.saveQrButton.setVisibility(View.VISIBLE);
    }

    /**
     * Failure reveals the same two views as success.
     */
    @Override
    public void onError() {
        owner.activity.qrImageView.setVisibility(View.VISIBLE);
        owner.activity.saveQrButton.setVisibility(View.VISIBLE);
    }
}
