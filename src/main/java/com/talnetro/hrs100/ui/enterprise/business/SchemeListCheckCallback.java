/*
 * Checks the scheme list returned for a city. If the list is missing or empty, a long toast
 * informs the user; otherwise the list goes to the order's handleSchemeList.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoSchemeList;

class SchemeListCheckCallback extends HttpRequestCallback<DtoSchemeList> {
    final UIEntityCreateEnterpriseAgencyOrder order;

    SchemeListCheckCallback(UIEntityCreateEnterpriseAgencyOrder order, Context context) {
        super(context);
        this.order = order;
    }

    @Override
    public void onSuccessResult(DtoResult dto) {
        DtoSchemeList dtoSchemeList = (DtoSchemeList) dto.dataObject;
        // A null result and an empty itemList are treated alike, so handleSchemeList only receives
        // lists that ListUtils.isEmpty reports as non-empty.
        if (dtoSchemeList == null || ListUtils.isEmpty(dtoSchemeList.itemList)) {
            // context here is the one inherited from the base callback and set through
            // super(context).
            DialogUtils2.showLongToast(context, "该城市暂不支持缴纳");
        } else {
            order.handleSchemeList(dtoSchemeList);
        }
    }
}
