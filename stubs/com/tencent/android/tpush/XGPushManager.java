// Stand-in for the Tencent XG push SDK (outside SDK, a push service that is not rebuilt here):
// registering answers, on the main thread, with the device token made on this machine; no push
// message ever arrives.
package com.tencent.android.tpush;

import android.content.Context;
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
