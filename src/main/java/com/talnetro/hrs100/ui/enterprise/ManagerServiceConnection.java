/*
 * Service connection for the manager screen whose connect and disconnect callbacks are both empty,
 * so neither event changes any state here.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class ManagerServiceConnection implements ServiceConnection {
    final ManagerMainActivity activity;

    ManagerServiceConnection(ManagerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {}

    @Override
    public void onServiceDisconnected(ComponentName name) {}
}
