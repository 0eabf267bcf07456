/*
 * Sends error and alert details to Umeng analytics as custom events through MobclickAgent.onEvent,
 * each carrying a string map. The two API-error methods share the event id APIErrorOfficial, line
 * errors use OfficialLineErrorCode, and score alerts use showScoreAlert. Any exception from
 * building or sending an event is caught and logged, so callers never see a failure.
 */
package com.talnetro.hrs100.dialog;

import android.content.Context;

import com.dxl.utils.utils.MLog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/** 错误信息提交到友盟 */
public class UmengErrorPoster {

    /** 接口错误代码提交到友盟 */
    public static void  postApiError(Context context, String errCode, String errMsg) {
        try {
            Map<String, String> map = new HashMap<String, String>();
            // The error code is the map key and the message its value, so each event carries a
            // single pair.
            map.put(errCode, errMsg);
            MobclickAgent.onEvent(context, "APIErrorOfficial", map);
        } catch (Exception e){
            MLog.e("BugPostUtils", "postToUM" + e.toString());
        }
    }

    /** 接口错误信息提交到友盟 */
    public static void postApiErrorMap(Context context, Map<String, String> map) {
        try {
            MobclickAgent.onEvent(context, "APIErrorOfficial", map);
        } catch (Exception e){
            MLog.e("BugPostUtils", "postToUM" + e.toString());
        }
    }

    /** 线路错误代码提交到友盟 */
    public static void postLineErrorCode(Context context,Map<String, String> map){
        try {
            MobclickAgent.onEvent(context, "OfficialLineErrorCode", map);
        } catch (Exception e){
            MLog.e("BugPostUtils", "postToUM" + e.toString());
        }
    }

    public static void postScoreAlert(Context context, String alertInfo, String className){
        try {
            Map<String, String> map = new HashMap<String, String>();
            // alertInfo becomes the key and className the value.
            map.put(alertInfo, className);
            MobclickAgent.onEvent(context, "showScoreAlert", map);
        } catch (Exception e){
            MLog.e("BugPostUtils", "postScoreToUM" + e.toString());
        }
    }
}
