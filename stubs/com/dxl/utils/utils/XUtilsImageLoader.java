// Stand-in for the app's outside utility library com.dxl.utils (not served by any registry).
package com.dxl.utils.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.xutils.common.Callback;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/** Image loading into views, handed on to xUtils' image manager (x.Ext.init must have run). */
public class XUtilsImageLoader {

    /** xUtils already holds the application from x.Ext.init, so context needs no keeping. */
    public XUtilsImageLoader(Context context) {
    }

    /** Loads a URL or local path into the view. */
    public void loadDrawable(ImageView view, String url) {
        x.image().bind(view, url);
    }

    public void loadDrawable(ImageView view, String url, ImageOptions options) {
        x.image().bind(view, url, options);
    }

    /** Loads into the view, then tells callback the outcome. */
    public void loadDrawable(ImageView view, String url, Callback.CommonCallback<Drawable> callback) {
        x.image().bind(view, url, callback);
    }

    /** Options that crop the image to a circle. */
    public ImageOptions getCircleOption() {
        return new ImageOptions.Builder().setCircular(true).build();
    }
}
