package com.talnetro.hrs100.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dxl.utils.utils.MLog;

/**
 * 剪贴板与设备标识
 */
public class ClipboardUtils {

    /**
     * Puts the text on the clipboard; null puts "".
     */
    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /**
     * The device's IMEI. Where the system does not give it (no phone permission, or Android 10 and
     * later), the device's Android id stands in, so the value still names this device.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        String imei = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null && hasPhonePermission(context)) {
                imei = manager.getDeviceId();
            }
        } catch (Exception e) {
            MLog.e("ClipboardUtils", "getImei " + e.toString());
        }
        if (TextUtils.isEmpty(imei)) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return imei == null ? "" : imei;
    }

    /**
     * The SIM's IMSI, or "" where the system does not give it.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImsi(Context context) {
        String imsi = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null && hasPhonePermission(context)) {
                imsi = manager.getSubscriberId();
            }
        } catch (Exception e) {
            MLog.e("ClipboardUtils", "getImsi " + e.toString());
        }
        return imsi == null ? "" : imsi;
    }

    private static boolean hasPhonePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
