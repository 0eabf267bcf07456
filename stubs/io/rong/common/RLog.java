// Stand-in for the RongCloud IM SDK's log (outside SDK, not served by any registry): writes to
// the Android log.
package io.rong.common;

import android.util.Log;

public class RLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * A log line of the SDK's own records; kept with the others here.
     */
    public static void f(String tag, String msg, boolean upload) {
        Log.i(tag, msg);
    }
}
