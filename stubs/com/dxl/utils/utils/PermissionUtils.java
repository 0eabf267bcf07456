// Stand-in for the app's outside utility library com.dxl.utils (not served by any registry).
package com.dxl.utils.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions. A method that asks for permissions answers through the activity's
 * onRequestPermissionsResult with the given request code.
 */
public class PermissionUtils {

    /**
     * Asks for every permission the manifest declares that isn't granted yet, and returns how many
     * that is (0: nothing asked).
     */
    public static int checkPermission(Activity activity, int requestCode) {
        String[] declared = null;
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            declared = info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            MLog.e("PermissionUtils", "checkPermission " + e);
        }
        return request(activity, requestCode, declared == null ? new String[0] : declared);
    }

    /** True when permission is granted; otherwise asks for it and returns false. */
    public static boolean havePermission(Activity activity, String permission, int requestCode) {
        return request(activity, requestCode, permission) == 0;
    }

    /** True when all permissions are granted; otherwise asks for the missing ones and returns false. */
    public static boolean havePermission(Activity activity, int requestCode, String... permissions) {
        return request(activity, requestCode, permissions) == 0;
    }

    /** True when permission is granted; never asks. */
    public static boolean havePermissionNoRequest(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static int request(Activity activity, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!havePermissionNoRequest(activity, permission)) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
        return missing.size();
    }
}
