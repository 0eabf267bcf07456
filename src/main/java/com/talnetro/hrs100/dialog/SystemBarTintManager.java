/*
 * Keeps a tint colour and an on/off switch for one activity; the colour reaches StatusBarUtil only
 * while the switch is on.
 */
package com.talnetro.hrs100.dialog;

import android.app.Activity;

/**
 * 状态栏着色管理: the colour is applied while tinting is enabled.
 */
public class SystemBarTintManager {
    private final Activity activity;
    private int tintColor;
    private boolean tintEnabled;

    public SystemBarTintManager(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintColor(int color) {
        tintColor = color;
        if (tintEnabled) {
            StatusBarUtil.setStatusBarColor(activity, tintColor);
        }
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        tintEnabled = enabled;
        // Enabling applies the stored colour, so the two setters may be called in either order;
        // disabling leaves the bar as it is.
        if (enabled) {
            StatusBarUtil.setStatusBarColor(activity, tintColor);
        }
    }
}
