package com.talnetro.hrs100.dialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.dxl.utils.utils.MLog;

/**
 * 组件开关
 */
public class ComponentUtils {

    /**
     * Turns on a component of this app (activity, receiver or service) given its class name.
     */
    public static void enableComponent(Context context, String className) {
        try {
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, className),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            MLog.e("ComponentUtils", "enableComponent " + className + " " + e.toString());
        }
    }
}
