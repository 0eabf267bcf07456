/*
 * Lazily created singleton that keeps a list of AccountListener objects and tells each of them
 * when personal account data changes. refreshAccount starts a request whose AccountRefreshCallback
 * writes the result into shared application fields and then calls notifyListeners, so listeners
 * read the updated values inside their callback.
 */
package com.talnetro.hrs100.observer;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.network.MoneyAccountApi;

import java.util.LinkedList;
import java.util.List;

/**
 * 个人账号信息
 */
public class AccountManager {

    private static AccountManager instance;
    /**
     * Add, remove and the notify loop each lock this list before touching it.
     */
    private final List<AccountListener> listeners = new LinkedList<AccountListener>();
    private AccountManager(){};

    public static AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }

        return instance;
    }

    /**
     * Null and already registered listeners are ignored, so registering twice still yields one
     * callback.
     */
    public void addListener(AccountListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        }
    }

    public void removeListener(AccountListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                if (listeners.contains(listener)) {
                    listeners.remove(listener);
                }
            }
        }
    }

    public void notifyListeners() {

        if (ListUtils.isEmpty(listeners)) {
            return;
        }

        // Callbacks run in registration order while the lock is held; a callback must not add or
        // remove listeners, since the list is being iterated.
        synchronized (listeners) {
            for (AccountListener listener : listeners) {
                if (listener != null) {
                    listener.onAccountChanged();
                }
            }
        }

    }

    /**
     * Returns at once; listeners are told only if the request succeeds with a non-null data
     * object.
     */
    public void refreshAccount(Context context) {
        MoneyAccountApi.getTimestamp().getMoneyTotal(
                new AccountRefreshCallback(this, context));
    }
}
