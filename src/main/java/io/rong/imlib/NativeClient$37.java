/*
 * A timer task that sends one native ping on each run and logs a heartbeat line.
 */
package io.rong.imlib;

import io.rong.common.RLog;

import java.util.TimerTask;

class NativeClient$37 extends TimerTask {
    NativeClient$37(NativeClient nativeClient) {
    }

    public void run() {
        NativeClient.nativeObj.ping();
        RLog.d("NativeClient", "-heart beat-");
    }
}
