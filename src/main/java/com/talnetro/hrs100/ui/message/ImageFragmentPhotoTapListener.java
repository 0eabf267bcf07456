package com.talnetro.hrs100.ui.message;

import android.view.View;

import com.dxl.utils.photoview.PhotoViewAttacher;

class ImageFragmentPhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
    final ImageFragment fragment;
    ImageFragmentPhotoTapListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        // Any tap on the photo closes the whole host activity, not just this fragment.
        fragment.getActivity().finish();
    }
}
