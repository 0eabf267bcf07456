/*
 * Handles a page of register persons. The payload is stored in personList and shown through
 * showResult when usable; otherwise it is passed to onFailureResult, which refreshes the list.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoRegisterPersonList;
import com.talnetro.hrs100.dto.DtoResult;

class RegisterPersonListCallback extends HttpRequestCallback<DtoRegisterPersonList> {
    final TrusteeshipRegisterPersonActivity activity;

    RegisterPersonListCallback(TrusteeshipRegisterPersonActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        activity.personList = (DtoRegisterPersonList) result.dataObject;
        // A null payload or an empty first page counts as failure, while an empty later page still
        // goes to showResult.
        if (activity.personList == null || (activity.page == 1 && ListUtils.isEmpty(activity.personList.itemList))) {
            onFailureResult(result);
        } else {
            activity.showResult();
        }
    }

    /**
     * Base failure handling runs before refreshList.
     */
    @Override
    public void onFailureResult(DtoResult result) {
        super.onFailureResult(result);
        activity.refreshList();
    }
}
