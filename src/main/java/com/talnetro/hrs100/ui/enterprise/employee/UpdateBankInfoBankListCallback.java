/*
 * Fills the update-bank-info activity's bank picker data from a fetched bank list. Names and ids
 * go into two new arrays of equal length, so index i in bankNames and in bankCodes describes the
 * same bank.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoBankList;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityBank;

import java.util.List;

class UpdateBankInfoBankListCallback extends HttpRequestCallback<DtoBankList> {

  final UpdateBankInfoActivity activity;

  UpdateBankInfoBankListCallback(UpdateBankInfoActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onSuccessResult(DtoResult dtoResult) {
    DtoBankList dtoBankList = (DtoBankList) dtoResult.dataObject;

    // With a null list, or a totalCount of 0 or less, both arrays keep whatever they held before.
    if (dtoBankList != null && dtoBankList.totalCount > 0) {
      List<EntityBank> bankList = dtoBankList.itemList;
      int length = bankList.size();
      activity.bankNames = new String[length];
      activity.bankCodes = new String[length];

      for (int i = 0; i < length; i++) {
        activity.bankNames[i] = bankList.get(i).bankName;
        activity.bankCodes[i] = bankList.get(i).bankId;
      }
    }
  }
}
