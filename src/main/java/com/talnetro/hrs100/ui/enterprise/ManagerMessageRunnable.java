/*
 * Routes a received push message on the manager screen through CustomMenuJumper, always passing
 * the static managerMainActivity instance rather than the stored activity.
 */
package com.talnetro.hrs100.ui.enterprise;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.entity.EntityXGReceiveMessage;
import com.talnetro.hrs100.receive.CustomMenuJumper;

class ManagerMessageRunnable implements Runnable {
    final ManagerMainActivity activity;
    final EntityXGReceiveMessage message;

    ManagerMessageRunnable(ManagerMainActivity activity, EntityXGReceiveMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // When isChatInitialized is set it is cleared first, so this role check happens once; the
        // message is routed only if not blocked for the current role, else the rejection path
        // runs. Without the flag the message is routed directly.
        if (BaseApplication.isChatInitialized) {
            BaseApplication.isChatInitialized = false;
            if (!CustomMenuJumper.getInstance().isBlockedForCurrentRole(message, false)) {
                CustomMenuJumper.getInstance().handleJump(ManagerMainActivity.managerMainActivity, message);
            } else {
                CustomMenuJumper.getInstance().isRejectedForIdentity(ManagerMainActivity.managerMainActivity, message);
            }
        } else {
            CustomMenuJumper.getInstance().handleJump(ManagerMainActivity.managerMainActivity, message);
        }
    }
}
