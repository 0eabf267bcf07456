// Stand-in for the Umeng analytics SDK (outside SDK, an analytics service that is not rebuilt
// here): records nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void setDebugMode(boolean debug) {
    }

    public static void openActivityDurationTrack(boolean track) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
    }

    public static void reportError(Context context, String error) {
    }

    public static void onKillProcess(Context context) {
    }
}
