// Stand-in for the app's outside utility library com.dxl.utils (not served by any registry).
package com.dxl.utils.implement;

import android.graphics.drawable.Drawable;

import com.dxl.utils.utils.MLog;

import org.xutils.common.Callback;

/**
 * Base of the callbacks given to XUtilsImageLoader. xUtils has already put the drawable into the
 * view when onSuccess runs; onError logs the failure.
 */
public class DefaultBitmapLoadCallBack implements Callback.CommonCallback<Drawable> {

    @Override
    public void onSuccess(Drawable drawable) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        MLog.e("BitmapLoadCallBack", "image load failed: " + ex);
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
