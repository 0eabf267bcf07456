/*
 * Success handler for the personal account request. It copies the balance, current-period amount
 * and confirm flag into static fields on BaseApplication, mirrors the balance into the cached
 * message-count record, and then notifies the AccountManager listeners.
 */
package com.talnetro.hrs100.observer;

import android.content.Context;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoMoneyAccount;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityMessageCount;
import com.talnetro.hrs100.storage.MessageCountCache;

class AccountRefreshCallback extends HttpRequestCallback<DtoMoneyAccount> {
final AccountManager manager;

    AccountRefreshCallback(AccountManager manager, Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    public void onSuccessResult(DtoResult<DtoMoneyAccount> dtoResult) {
        DtoMoneyAccount account = dtoResult.dataObject;
        // A null dataObject skips every update, and no listener is notified.
        if (account != null) {
            BaseApplication.accountBalance = account.balance; // 个人 余额
            EntityMessageCount nessageCountItem = MessageCountCache.getInstance().getMessageCount();
            // With no cached record, the balance is not saved there and no new record is created.
            if (nessageCountItem != null) {
                nessageCountItem.balance = account.balance;
                MessageCountCache.getInstance().saveMessageCount(nessageCountItem);
            }

            BaseApplication.needPayMoney = account.currorcextMoney; // 当期 金额

            BaseApplication.accountNeedConfirm = account.isNeedConfirm;

            // Runs last so that listeners see all three fields already set.
            manager.notifyListeners();
        }
    }
}
