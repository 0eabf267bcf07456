/*
 * Moves the app into the manager screen of the organisation named in a received push message.
 * handlePushMessage records that organisation as the current enterprise and closes any open
 * manager screen. It then saves a manager-level login account row for the cached user and opens a
 * fresh ManagerMainActivity. Finally it reposts the message on the default EventBus for
 * subscribers and calls exitAllActivities. getInstance creates the single instance on first use.
 */
package com.talnetro.hrs100.ui.base;

import android.content.Context;
import android.content.Intent;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.entity.EntityMessageCount;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.entity.EntityUserLoginAccount;
import com.talnetro.hrs100.entity.EntityXGReceiveMessage;
import com.talnetro.hrs100.storage.MessageCountCache;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.enterprise.EnterpriseNameStore;
import com.talnetro.hrs100.ui.enterprise.ManagerMainActivity;

import org.greenrobot.eventbus.EventBus;

public class PushMessageHandler {

    private static PushMessageHandler instance;

    private PushMessageHandler() {
    }

    public static PushMessageHandler getInstance() {
        if (instance == null) {
            instance = new PushMessageHandler();
        }
        return instance;
    }

    public void handlePushMessage(Context context, EntityXGReceiveMessage message) {
        // The message's orgId is narrowed to int here and for the saved account row, so only its
        // low 32 bits are kept.
        EnterpriseNameStore.setEnterpriseIndex((int) message.orgId);
        EnterpriseNameStore.setEnterpriseName("", message.orgName);
        // Closing the old manager screen first means any reset of the cached social count happens
        // before saveToDbEnterprise reads that count into the new row.
        ManagerMainCloser.finishManagerMainAndClear();
        // Login code 3 is the manager code listed on UserAccountManager.
        saveToDbEnterprise((int) message.orgId, 3);
        context.startActivity(new Intent(context, ManagerMainActivity.class));
        EventBus.getDefault().post(message);
        BaseApplication.exitAllActivities();
    }

    /**
     * Builds an account row for the cached user with the given org and login code, copying the
     * cached social message count when one exists. It hands the row to
     * UserAccountManager.saveAccount. With no cached user nothing is saved, and any exception is
     * only logged.
     */
    private void saveToDbEnterprise(int orgId, int loginCode) {
        try {
            EntityUserInfo userInfo = UserInfoCache.getInstance().getUserInfo();
            if (userInfo != null) {
                EntityUserLoginAccount userAccount = new EntityUserLoginAccount();
                userAccount.userId = userInfo.userMemberId;
                userAccount.loginCode = loginCode;
                userAccount.orgId = orgId;
                EntityMessageCount messageCount = MessageCountCache.getInstance().getMessageCount();
                if (messageCount != null) {
                    userAccount.socialmsgcount = messageCount.socialmsgcount;
                }
                UserAccountManager.getInstance().saveAccount(userAccount);
            }
        } catch (Exception e) {
            MLog.e("IdentityChooseActivity", "saveToDBEnterprise" + e.toString());
        }
    }
}
