// Stand-in for the Tencent XG push SDK (outside SDK, a push service that is not rebuilt here):
// registering answers, on the main thread, with the device token made on this machine; a message
// arrives only when this machine's host hands one to deliver, as the push server would.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {

    public static void registerPush(Context context, XGIOperateCallback callback) {
        answer(context, callback);
    }

    /**
     * Registers and binds the account; without a push server the binding is not kept.
     */
    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        answer(context, callback);
    }

    public static void unregisterPush(Context context) {
    }

    /**
     * The push service delivers a message whose custom content is customContent, or (clicked) reports
     * that the user tapped its notification: a broadcast to the app's receiver that the manifest registers.
     */
    public static void deliver(Context context, String customContent, boolean clicked) {
        context.sendBroadcast(new Intent(clicked ? XGPushBaseReceiver.ACTION_FEEDBACK : XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, customContent));
    }

    private static void answer(Context context, final XGIOperateCallback callback) {
        final String token = XGPushConfig.getToken(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token, 0);
            }
        });
    }
}
