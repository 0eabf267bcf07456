/*
 * Fills SetBankInfoActivity's parallel bankNames and bankIds arrays from the bank-list response.
 * BankSelectItemClickListener later reads these arrays by index to show a name and keep its code.
 */
package com.talnetro.hrs100.ui.activity;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoActivityBankList;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityActivityBank;

import java.util.List;

class BankListCallback extends HttpRequestCallback<DtoActivityBankList> {
    final SetBankInfoActivity activity;

    BankListCallback(SetBankInfoActivity setBankInfoActivity, Context context) {
        super(context);
        activity = setBankInfoActivity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoActivityBankList entity = (DtoActivityBankList) result.dataObject;
        // On null data or an empty list, the arrays are left as they were, which may mean never
        // created.
        if(entity != null && !ListUtils.isEmpty(entity.itemList)){
            List<EntityActivityBank> bankList = entity.itemList;
            int length = bankList.size();
            // Both arrays are rebuilt at the same length, so an index refers to the same bank in
            // each; bankNames[2] and bankIds[2] both come from itemList.get(2).
            activity.bankNames = new String[length];
            activity.bankIds = new String[length];
            for (int i = 0; i < length; i++) {
                activity.bankNames[i] = bankList.get(i).qqxbName;
                activity.bankIds[i] = bankList.get(i).qqxbCode;
            }
        }
    }
}
