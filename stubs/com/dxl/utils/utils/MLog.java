// Stand-in for the app's outside utility library com.dxl.utils (not served by any registry).
package com.dxl.utils.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/** Logging handed on to android.util.Log; a null message is logged as "null". */
public class MLog {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** Logs text that holds JSON indented; any other text is logged as it is. */
    public static void json(String tag, String text) {
        String out = String.valueOf(text);
        try {
            String trimmed = out.trim();
            if (trimmed.startsWith("{")) {
                out = new JSONObject(trimmed).toString(2);
            } else if (trimmed.startsWith("[")) {
                out = new JSONArray(trimmed).toString(2);
            }
        } catch (Exception e) {
            // not JSON: logged unchanged
        }
        Log.i(tag, out);
    }
}
