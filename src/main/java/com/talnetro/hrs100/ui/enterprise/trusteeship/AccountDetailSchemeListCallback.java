/*
 * Fills the account-detail screen's payment-scheme list from a server response and totals the
 * registered people across all schemes. The activity's own list is cleared and refilled, then
 * given to the adapter, and the total is shown with the 人 suffix.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoTrusteeshipPaymentSchemeList;
import com.talnetro.hrs100.entity.EntityTrusteeshipPaymentScheme;

import java.util.List;

/**
 * 查看支付方案 的 数据供应
 */
class AccountDetailSchemeListCallback extends HttpRequestCallback<DtoTrusteeshipPaymentSchemeList> {
    final TrusteeshipAccountDetailActivity activity;

    AccountDetailSchemeListCallback(TrusteeshipAccountDetailActivity accountDetailActivity, Context context) {
        super(context);
        activity = accountDetailActivity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoTrusteeshipPaymentSchemeList dtoTrusteeshipPaymentSchemeList = (DtoTrusteeshipPaymentSchemeList) result.dataObject;
        if (dtoTrusteeshipPaymentSchemeList != null) {
            List<EntityTrusteeshipPaymentScheme> list = dtoTrusteeshipPaymentSchemeList.itemList;
            // An absent payload or an empty item list leaves the previous schemes and total on
            // screen; the list is replaced only when at least one scheme arrives.
            if (!ListUtils.isEmpty(list)) {
                // Clearing and refilling keeps the same list object that
                // AccountDetailItemClickListener reads by position.
                activity.paymentSchemeList.clear();
                activity.paymentSchemeList.addAll(list);
                activity.paymentSchemeAdapter.refresh(activity.paymentSchemeList);

                // Sums registeredCnt over every scheme, e.g. counts of 3 and 5 are shown as 8人.
                int totalPerson = 0;
                for (int i = 0; i < activity.paymentSchemeList.size(); i++) {
                    totalPerson += activity.paymentSchemeList.get(i).registeredCnt;
                }
                activity.textRegisterPerson.setText(totalPerson + "人");
            }
        }
    }
}
