/*
 * Lazily created singleton that keeps MessageObserver objects and calls updateMassage on each when
 * message counts change. refreshMessageCount pushes a new count to UserAccountManager, writes it
 * into the cached EntityMessageCount under one of two fields chosen by login code, saves the
 * record, and only then notifies observers.
 */
package com.talnetro.hrs100.observer;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.entity.EntityMessageCount;
import com.talnetro.hrs100.storage.MessageCountCache;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.base.UserAccountManager;

import java.util.LinkedList;
import java.util.List;

/**
 *
 * 主要是用来管理消息刷新
 */
public class MessageManager {

    private static MessageManager instance;
    private final List<MessageObserver> observers = new LinkedList<MessageObserver>();
    private MessageManager() {
    };

    public static MessageManager getInstance() {

        if (instance == null) {
            instance = new MessageManager();
        }

        return instance;
    }

    /**
     * Null and duplicate observers are ignored.
     */
    public void addObserver(MessageObserver observer) {
        if (observer != null) {
            synchronized (observers) {
                if (!observers.contains(observer)) {
                    observers.add(observer);
                }
            }
        }
    }

    public void removeObserver(MessageObserver observer) {
        if (observer != null) {
            synchronized (observers) {
                if (observers.contains(observer)) {
                    observers.remove(observer);
                }
            }
        }
    }

    public void notifyObservers() {

        if (ListUtils.isEmpty(observers)) {
            return;
        }

        // Runs under the list lock in registration order; observers must not add or remove
        // themselves from inside updateMassage.
        synchronized (observers) {
            for (MessageObserver observer : observers) {
                if (observer != null) {
                    observer.updateMassage();
                }
            }
        }
    }

    /**
     * Example: with messageCount 7 and a login code of 2, employeemsgcount becomes 7 and
     * socialmsgcount keeps its cached value; any other code sets socialmsgcount instead. The count
     * is narrowed to int, so a value above 2147483647 wraps.
     */
    public void refreshMessageCount(long messageCount) {
        try {
            UserAccountManager.getInstance().updateSocialMsgCount(messageCount);
            EntityMessageCount nessageCountItem = MessageCountCache.getInstance().getMessageCount();
            if (nessageCountItem == null) {
                // With no cached record, a fresh one is made so that the save below always has an
                // object.
                nessageCountItem = new EntityMessageCount();
            }
            if (UserAccountManager.getInstance().getLoginCode(
                    UserInfoCache.getInstance().getUserMemberId()) == 2) {
                nessageCountItem.employeemsgcount = (int)messageCount;
            } else {
                nessageCountItem.socialmsgcount = (int) messageCount;
            }

            MessageCountCache.getInstance().saveMessageCount(nessageCountItem);

            notifyObservers();
        } catch (Exception e) {
            MLog.e("ChatMessageObserverManager", "refreshUserMoneyData"+e.toString());
        }
    }
}
