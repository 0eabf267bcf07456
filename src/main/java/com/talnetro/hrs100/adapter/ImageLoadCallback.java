/*
 * Picasso callback for banner images. A successful load only reveals the view. A failed load
 * reveals it and then loads a bundled placeholder drawable into the same view, using the adapter's
 * image width, height and transformation.
 */
package com.talnetro.hrs100.adapter;

import android.view.View;
import android.widget.ImageView;

import com.talnetro.hrs100.R;
import com.squareup.picasso.Picasso;

class ImageLoadCallback implements com.squareup.picasso.Callback {
    final ImageView imageView;
    final BannerAdapter request;

    ImageLoadCallback(BannerAdapter request, ImageView imageView) {
        this.request = request;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess() {
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        imageView.setVisibility(View.VISIBLE);
        Picasso.with(request.context)
                .load(R.drawable.image_bg_middle)
                .resize(request.imageWidth, request.imageHeight)
                .transform(request.transformation)
                .into(imageView);
    }
}
