/*
 * Picasso callback for the QR image loaded from an http address; either outcome makes the QR image
 * view and its save button visible.
 */
package com.talnetro.hrs100.ui.bind_third_platform;

import android.view.View;

// 二维码图片加载回调
class QrImageLoadListener implements com.squareup.picasso.Callback {

    final QrCodeLoadCallback owner;

    QrImageLoadListener(QrCodeLoadCallback qrCodeLoadCallback) {
        owner = qrCodeLoadCallback;
    }

    @Override
    public void onSuccess() {
        owner.activity.qrImageView.setVisibility(View.VISIBLE);
        owner.activity.saveQrButton.setVisibility(View.VISIBLE);
    }

    /**
     * On error the view holds the error drawable that QrCodeLoadCallback configured.
     */
    @Override
    public void onError() {
        owner.activity.qrImageView.setVisibility(View.VISIBLE);
        owner.activity.saveQrButton.setVisibility(View.VISIBLE);
    }
}
