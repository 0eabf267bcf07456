package com.talnetro.hrs100.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.entity.EntityXGReceiveMessage;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.StartActivity;
import com.talnetro.hrs100.ui.enterprise.ManagerMainActivity;

/**
 * 通知点击: opens what the message of the notification points at (extra "entity1").
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EntityXGReceiveMessage message = (EntityXGReceiveMessage) intent.getSerializableExtra("entity1");
        if (message != null) {
            openMessage(context, message);
        }
    }

    /**
     * With the main screen open, jumps at once when the message is for the role logged in now.
     * Otherwise the app starts and the main screen handles the message when it comes up.
     */
    static void openMessage(Context context, EntityXGReceiveMessage message) {
        CustomMenuJumper jumper = CustomMenuJumper.getInstance();
        if (ManagerMainActivity.managerMainActivity != null && UserInfoCache.getInstance().getUserInfo() != null) {
            if (!jumper.isBlockedForCurrentRole(message, false)) {
                jumper.handleJump(ManagerMainActivity.managerMainActivity, message);
            }
        } else {
            BaseApplication.pendingPushMessage = message;
            BaseApplication.isPushSwitchOn = true;
            context.startActivity(new Intent(context, StartActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
