// Stand-in for the app's outside utility library com.dxl.utils (not served by any registry).
package com.dxl.utils.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen size in pixels. */
public class GetAndroidScreenSize {

    /** {width, height}. */
    public static int[] getScreenPixels(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int getScreenPixelsWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenPixelsHight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
