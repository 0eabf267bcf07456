/*
 * Callback interface that AccountManager invokes on each registered listener after personal
 * account figures are refreshed.
 */
package com.talnetro.hrs100.observer;

public interface AccountListener {
    void onAccountChanged();
}
