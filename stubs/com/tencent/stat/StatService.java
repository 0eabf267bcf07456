// Stand-in for the Tencent MTA analytics SDK (outside SDK, an analytics service that is not
// rebuilt here): records nothing.
package com.tencent.stat;

import android.content.Context;

import java.util.Properties;

public class StatService {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void trackCustomKVEvent(Context context, String event, Properties properties) {
    }
}
