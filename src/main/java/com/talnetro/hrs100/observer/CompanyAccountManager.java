/*
 * Lazily created singleton that keeps CompanyAccountListener objects and notifies them when
 * company account data changes. refreshCompanyAccount sends a request through EnterpriseNetwork;
 * on success, CompanyAccountRefreshCallback stores the figures in BaseApplication and then calls
 * notifyListeners, so listeners see the new values.
 */
package com.talnetro.hrs100.observer;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.network.EnterpriseNetwork;

import java.util.LinkedList;
import java.util.List;

/**
 * 公司账号信息
 */
public class CompanyAccountManager {

    private static CompanyAccountManager instance;
    private final List<CompanyAccountListener> listeners = new LinkedList<CompanyAccountListener>();
    private CompanyAccountManager(){};

    public static CompanyAccountManager getInstance() {
        if (instance == null) {
            instance = new CompanyAccountManager();
        }

        return instance;
    }

    /**
     * Null and duplicate listeners are ignored, so each registered listener gets one callback per
     * notify.
     */
    public void addListener(CompanyAccountListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        }
    }

    public void removeListener(CompanyAccountListener listener) {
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

        // Runs under the list lock in registration order; a callback must not add or remove
        // listeners while the list is iterated.
        synchronized (listeners) {
            for (CompanyAccountListener listener : listeners) {
                if (listener != null) {
                    listener.onCompanyAccountChanged();
                }
            }
        }

    }

    /**
     * Asynchronous; nothing is notified if the request fails or returns no data object.
     */
    public void refreshCompanyAccount(Context context) {
        EnterpriseNetwork.getTimestamp().getMoneyAccountInfo(
                new CompanyAccountRefreshCallback(this, context));
    }
}
