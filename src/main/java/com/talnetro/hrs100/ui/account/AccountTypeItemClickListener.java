/*
 * Switches the trade-record filter to the tapped account type. It resets paging to page 1, stores
 * the type's accountType in offset, highlights the type, reloads the records and hides the type
 * picker.
 */
package com.talnetro.hrs100.ui.account;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.entity.EntityMoneyAccountType;

class AccountTypeItemClickListener implements AdapterView.OnItemClickListener {

    final AccountTradeRecordActivity activity;

    AccountTypeItemClickListener(AccountTradeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // pageNo is reset before loadRecords so that TradeRecordListCallback treats the reply as
        // page 1, clearing the old records instead of appending to them.
        activity.pageNo = 1;
        activity.titleBar.setRightBtnText("筛选");
        EntityMoneyAccountType type = activity.typeList.get(position);
        activity.offset = type.accountType;
        activity.typeAdapter.setSelectedIndex(position);
        activity.typeAdapter.notifyDataSetChanged();
        activity.loadRecords();
        activity.typeSelectLayout.setVisibility(View.GONE);
    }
}
