// Stand-in for the XG push SDK's message receiver base (a push service; no push arrives on this
// machine, so the SDK's own broadcasts never come and the callbacks are only reached by a caller).
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
