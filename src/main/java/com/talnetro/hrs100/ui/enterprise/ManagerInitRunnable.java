/*
 * Runnable that calls initMsgData on the manager main activity when run, so that call can be
 * posted or deferred.
 */
package com.talnetro.hrs100.ui.enterprise;

class ManagerInitRunnable implements Runnable {
    final ManagerMainActivity activity;

    ManagerInitRunnable(ManagerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.initMsgData();
    }
}
