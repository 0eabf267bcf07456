/*
 * Callback interface that CompanyAccountManager invokes on each registered listener after company
 * account figures are refreshed.
 */
package com.talnetro.hrs100.observer;

public interface CompanyAccountListener {
    void onCompanyAccountChanged();
}
