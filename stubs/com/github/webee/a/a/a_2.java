// Stand-in for the webee Android helpers (outside SDK, not served by any registry): the executor
// that runs callbacks on the main thread.
package com.github.webee.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class a_2 {
    private static Executor mainThread;

    public static synchronized Executor a() {
        if (mainThread == null) {
            final Handler handler = new Handler(Looper.getMainLooper());
            mainThread = new Executor() {
                @Override
                public void execute(Runnable command) {
                    handler.post(command);
                }
            };
        }
        return mainThread;
    }
}
