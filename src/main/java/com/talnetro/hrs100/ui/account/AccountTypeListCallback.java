/*
 * Builds the account-type grid from the server's type list. A fixed "全部" entry is inserted at the
 * front and shown through a new adapter coloured by tokenType. An empty server list leaves the new
 * adapter on the list held before the reply.
 */
package com.talnetro.hrs100.ui.account;

import android.content.Context;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.EnterpriseAccountTypeAdapter;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoMoneyAccountType;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityMoneyAccountType;

class AccountTypeListCallback extends HttpRequestCallback<DtoMoneyAccountType> {

    final AccountTradeRecordActivity activity;

    AccountTypeListCallback(AccountTradeRecordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        // The adapter is created from the typeList held before the reply. The new list reaches it
        // only through refresh below.
        activity.typeAdapter = new EnterpriseAccountTypeAdapter(activity.typeGrid, activity.typeList, R.layout.grid_item_pay_type);
        activity.typeGrid.setAdapter(activity.typeAdapter);

        DtoMoneyAccountType type = (DtoMoneyAccountType) result.dataObject;
        // typeList is replaced by the server's list, which the "全部" insert below then modifies in
        // place.
        activity.typeList = type.itemList;
        if (activity.typeList.size() > 0) {
            // loading is set only when types arrived. An empty list leaves it as it was.
            activity.loading = true;
            // The highlight colour follows tokenType; the selection stays at index 0, where "全部" is
            // inserted below.
            activity.typeAdapter.setTokenType(activity.tokenType);
            activity.typeList.add(0, new EntityMoneyAccountType(0, "全部"));
            activity.typeAdapter.refresh(activity.typeList);
            activity.typeAdapter.notifyDataSetChanged();
        }
    }
}
