/*
 * Opens the cost-details screen for a tapped trade record, passing the record and the activity's
 * tokenType as extras named "entity1" and "tokenType".
 */
package com.talnetro.hrs100.ui.account;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityMoneyAccountItem;

class AccountItemClickListener implements AdapterView.OnItemClickListener {

    final AccountTradeRecordActivity activity;

    AccountItemClickListener(AccountTradeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 and recordList.size() + 1 hold no record and are ignored; any other position
        // maps to recordList index position - 1, so a tap at position 3 opens the record at index
        // 2.
        if (position == 0 || position == activity.recordList.size() + 1) return;
        EntityMoneyAccountItem item = activity.recordList.get(position - 1);
        activity.startActivity(new Intent(BaseActivity.context, AccountCostDetailsActivity.class)
                .putExtra("entity1", item)
                .putExtra("tokenType", activity.tokenType));
    }
}
