/*
 * Picasso callback for ActivityFromSkyActivity that hides its loading layout whether the image
 * loads or fails. Only on success does it also post message 4 to the activity's handler one second
 * later.
 */
package com.talnetro.hrs100.ui.activity;

import android.view.View;

import com.squareup.picasso.Callback;

/**
 * 类描述：图片下载回调
 */

class ActivityImageLoadCallback implements Callback {

    final ActivityFromSkyActivity activity;

    ActivityImageLoadCallback(ActivityFromSkyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {//图片下载成功,延时发送消息
        activity.handler.sendEmptyMessageDelayed(4, 1000);
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onError() {//图片下载失败,隐藏加载视图
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
