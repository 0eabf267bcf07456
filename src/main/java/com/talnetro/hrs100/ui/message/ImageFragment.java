/*
 * Shows one picture full screen in a zoomable PhotoView, with taps on the photo handled by
 * ImageFragmentPhotoTapListener. initView attaches PhotoViewAttacher, and initData then loads the
 * "url" argument, showing a progress dialog first and passing ImageFragmentBitmapCallback to the
 * loader.
 */
package com.talnetro.hrs100.ui.message;

import android.text.TextUtils;
import android.view.View;

import com.dxl.utils.photoview.PhotoView;
import com.dxl.utils.photoview.PhotoViewAttacher;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.dialog.DialogUtils2;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 全屏查看一张图片(可缩放)，点击图片关闭；图片地址在参数 "url" 中
 */
@ContentView(R.layout.fragment_image)
public class ImageFragment extends BaseFragment {

    @ViewInject(R.id.imageBigPic)
    PhotoView imageBigPic;
    PhotoViewAttacher mAttacher;

    @Override
    protected void initView() {
        mAttacher = new PhotoViewAttacher(imageBigPic);
        mAttacher.setOnPhotoTapListener(new ImageFragmentPhotoTapListener(this));
    }

    @Override
    protected void initData() {
        // A missing arguments bundle and an empty url both leave the view blank with no dialog
        // shown.
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (!TextUtils.isEmpty(url)) {
            DialogUtils2.showProgressDialog(getActivity());
            BaseApplication.imageLoader.loadDrawable(imageBigPic, url, new ImageFragmentBitmapCallback(this));
        }
    }

    /**
     * Taps reach the photo through the attacher, so this method does nothing.
     */
    @Override
    public void onClick(View v) {
    }
}
