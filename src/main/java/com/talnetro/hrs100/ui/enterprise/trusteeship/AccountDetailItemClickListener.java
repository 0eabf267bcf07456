/*
 * Opens the registered-person screen for the payment scheme tapped in the account-detail list,
 * passing the account id, the tapped scheme's id, the activity's full scheme list and its business
 * type flag.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityTrusteeshipPaymentScheme;

import java.io.Serializable;

/**
 * 账户详情项 - 查看支付方案
 */
class AccountDetailItemClickListener implements AdapterView.OnItemClickListener {
    final TrusteeshipAccountDetailActivity activity;

    AccountDetailItemClickListener(TrusteeshipAccountDetailActivity accountDetailActivity) {
        activity = accountDetailActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position indexes paymentSchemeList directly, so the list view must show that
        // list in the same order; AccountDetailSchemeListCallback refills it in place.
        EntityTrusteeshipPaymentScheme schemeItem = activity.paymentSchemeList.get(position);
        // registerStatus is always 1 from this entry point, and the cast to Serializable throws
        // ClassCastException if the list's concrete type does not implement it.
        activity.startActivity(new Intent(BaseActivity.context, TrusteeshipRegisterPersonActivity.class)
                .putExtra("accountId", activity.accountId)
                .putExtra("schemeId", schemeItem.id)
                .putExtra("registerStatus", 1)
                .putExtra("entityPaymentSchemeList", (Serializable) activity.paymentSchemeList)
                .putExtra("businessTypeFlag", activity.businessTypeFlag));
    }
}
