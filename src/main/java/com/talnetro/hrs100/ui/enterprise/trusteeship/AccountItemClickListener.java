/*
 * Opens the account detail screen for a tapped row of the owning activity's account list, passing
 * the account's id and name along with the activity's business type flag.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityTrusteeshipAccount;

/**
 * 代理账户列表 跳转页面
 */
class AccountItemClickListener implements AdapterView.OnItemClickListener {
    final TrusteeshipAccountActivity activity;

    AccountItemClickListener(TrusteeshipAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 and size+1 have no entry behind them; with 3 accounts, rows 1 to 3 map to
        // indexes 0 to 2, and rows 0 and 4 do nothing.
        if(position == 0 || position == activity.entityTrusteeshipAccountList.size()+1) {
            return;
        }

        EntityTrusteeshipAccount orderInfo = activity.entityTrusteeshipAccountList.get(position - 1);
        activity.startActivity(new Intent(BaseActivity.context, TrusteeshipInfoActivity.class)
                .putExtra("accountId", orderInfo.id)
                .putExtra("businessTypeFlag", activity.businessTypeFlag)
                .putExtra("accountName", orderInfo.accountName));
    }
}
