/*
 * Renders banner images in a list. The constructor works out one fixed target size and a
 * rounded-corner transform from the screen width. convert then loads each banner's image URL
 * through Picasso at that size, and falls back to a placeholder drawable when the URL is empty or
 * the load fails.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.dxl.utils.utils.DensityUtils;
import com.dxl.utils.utils.GetAndroidScreenSize;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityRedPackageBanner;
import com.talnetro.hrs100.ui.information.RoundCornerTransform;
import com.squareup.picasso.Picasso;

import java.util.Collection;

public class BannerAdapter extends MAdapter {

    Context context;
    int imageWidth;
    int imageHeight;
    RoundCornerTransform transformation;

    public BannerAdapter(AbsListView listView, Collection dataSource, int itemLayoutId) {
        super(listView, dataSource, itemLayoutId);
        context = listView.getContext();
        Resources resources = context.getResources();
        // The image width is the screen width minus the horizontal margin on each side, so the
        // banner fills the row between the margins.
        imageWidth = GetAndroidScreenSize.getScreenPixelsWidth(context) - resources.getDimensionPixelSize(R.dimen.ac_hor_margin) * 2;
        // The height keeps a 640:240 ratio with integer division, e.g. a width of 1020 gives
        // 1020*240/640 = 382.
        imageHeight = imageWidth * 240 / 640;
        // The corner radius is 10dp, converted to pixels for the current density.
        transformation = new RoundCornerTransform(DensityUtils.dip2px(context,10));

    }

    @Override
    public void convert(AdapterHolder h, Object bindData, boolean itemChanged, int position) {
        final EntityRedPackageBanner banner = (EntityRedPackageBanner)bindData;
        final ImageView imageViewContent = (ImageView) h.getView(R.id.imageCenter);
        // A null or empty img skips the network load; the else branch draws the placeholder at the
        // same size and transform, so every row has the same dimensions.
        if(!TextUtils.isEmpty(banner.img)) {
            Picasso.with(context).load(banner.img).resize(imageWidth, imageHeight).transform(transformation).centerCrop()
                    .error(R.drawable.image_bg_middle).into(imageViewContent, new ImageLoadCallback(this, imageViewContent));
        }else {
            imageViewContent.setVisibility(View.VISIBLE);
            Picasso.with(context).load(R.drawable.image_bg_middle).resize(imageWidth, imageHeight).transform
                    (transformation).into(imageViewContent);
        }
    }

}
