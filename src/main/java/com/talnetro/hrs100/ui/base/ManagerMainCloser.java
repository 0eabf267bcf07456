/*
 * Closes the running ManagerMainActivity through its static instance reference. Only when such an
 * instance exists does it also zero the cached social message count and drop the application's
 * chat session.
 */
package com.talnetro.hrs100.ui.base;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.entity.EntityMessageCount;
import com.talnetro.hrs100.storage.MessageCountCache;
import com.talnetro.hrs100.ui.enterprise.ManagerMainActivity;

/**
 * Finishes an open ManagerMainActivity and clears the social message count.
 */
public class ManagerMainCloser {

    public static void finishManagerMain(){
        // When no manager screen is open, nothing is reset: the cached count and
        // BaseApplication.chatSession keep their values.
        if (ManagerMainActivity.managerMainActivity != null) {
            ManagerMainActivity.managerMainActivity.finish();
            clearSocialMsgCount();
        }
    }

    public static void finishManagerMainAndClear() {
        finishManagerMain();
    }

    private static void clearSocialMsgCount() {
        EntityMessageCount messageCount = MessageCountCache.getInstance().getMessageCount();
        // With no cached count entity, only the chat session is cleared.
        if (messageCount != null) {
            messageCount.socialmsgcount = 0;
            MessageCountCache.getInstance().saveMessageCount(messageCount);
        }
        BaseApplication.chatSession = null;
    }
}
