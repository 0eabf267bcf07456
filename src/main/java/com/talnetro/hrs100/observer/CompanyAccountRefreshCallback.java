/*
 * Success handler for the company account request: it stores the balance and payment into two
 * static fields of BaseApplication and then notifies the CompanyAccountManager listeners.
 */
package com.talnetro.hrs100.observer;

import android.content.Context;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoCompanyAccount;
import com.talnetro.hrs100.dto.DtoResult;

class CompanyAccountRefreshCallback extends HttpRequestCallback<DtoCompanyAccount> {
final CompanyAccountManager manager;

    CompanyAccountRefreshCallback(CompanyAccountManager manager, Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    public void onSuccessResult(DtoResult<DtoCompanyAccount> dtoResult) {
        DtoCompanyAccount account = dtoResult.dataObject;
        // A null dataObject leaves both fields as they were and notifies nobody.
        if (account != null) {
            BaseApplication.savedLatitude = account.balance; // 公司余额
            BaseApplication.savedLongitude = account.payment;
            // Called after both writes so that listeners read the new pair.
            manager.notifyListeners();
        }
    }
}
