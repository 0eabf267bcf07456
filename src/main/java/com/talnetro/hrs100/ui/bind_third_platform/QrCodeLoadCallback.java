/*
 * Takes the QR code response and has the activity decode and cache its base64 text as an image
 * file. It then loads that image into the activity's QR view with Picasso, falling back to a
 * load-failure drawable.
 */
package com.talnetro.hrs100.ui.bind_third_platform;

import android.content.Context;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoQRCode;
import com.talnetro.hrs100.dto.DtoResult;
import com.squareup.picasso.Picasso;

/**
 * 二维码数据请求回调
 */
class QrCodeLoadCallback extends HttpRequestCallback<DtoQRCode> {

    final BindOfficialAccountActivity activity;

    QrCodeLoadCallback(BindOfficialAccountActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        DtoQRCode qr = (DtoQRCode) dtoResult.dataObject;
        if (qr != null) {
            activity.qrCodeText = qr.base64;
            activity.qrFilePath = activity.decodeAndCacheImage(activity.qrCodeText);
            if (activity.qrFilePath.startsWith("http")) {
                Picasso.with(context).load(activity.qrFilePath).error(R.drawable.load_failed_pic)
                        .into(activity.qrImageView, new QrImageLoadListener(this));
            } else {
                Picasso.with(context).load("file://" + activity.qrFilePath).error(R.drawable.load_failed_pic)
                        .into(activity.qrImageView, new QrFileImageLoadListener(this));
            }
        }
    }
}
