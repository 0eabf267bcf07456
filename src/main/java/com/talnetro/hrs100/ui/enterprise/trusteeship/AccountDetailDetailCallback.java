/*
 * Receives the account-detail response for the trusteeship info screen and passes the detail item
 * to the activity, which then redraws its summary from that item.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoTrusteeshipAccountDetailDetail;

/**
 * 账户详情 - 数据供应
 */
class AccountDetailDetailCallback extends HttpRequestCallback<DtoTrusteeshipAccountDetailDetail> {
    final TrusteeshipInfoActivity activity;

    AccountDetailDetailCallback(TrusteeshipInfoActivity infoActivity, Context context) {
        super(context);
        activity = infoActivity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoTrusteeshipAccountDetailDetail dtoAccountDetail = (DtoTrusteeshipAccountDetailDetail) result.dataObject;
        // A missing payload or item leaves the previous accountDetail and the summary on screen
        // unchanged, and nothing is reported to the user.
        if (dtoAccountDetail != null && dtoAccountDetail.item != null) {
            activity.accountDetail = dtoAccountDetail.item;
            activity.showAccountSummary();
        }
    }
}
