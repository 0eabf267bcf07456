// Stand-in for the app's outside utility library com.dxl.utils (not served by any registry).
package com.dxl.utils.utils;

import android.content.Context;

/** Density conversions and screen size classes. */
public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Size class of a screen height in pixels: 1 below 1280, 2 below 1920, 3 from 1920. */
    public static int judgeScreenSize(int heightPixels) {
        if (heightPixels < 1280) {
            return 1;
        }
        return heightPixels < 1920 ? 2 : 3;
    }
}
