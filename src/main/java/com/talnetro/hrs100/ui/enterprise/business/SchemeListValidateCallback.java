/*
 * Validates the scheme list in the response. An absent or empty list produces a long toast, and
 * any other list is handed to the order's handleSchemeList.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoSchemeList;

class SchemeListValidateCallback extends HttpRequestCallback<DtoSchemeList> {
    final UIEntityCreateEnterpriseAgencyOrder order;

    SchemeListValidateCallback(UIEntityCreateEnterpriseAgencyOrder order, Context context) {
        super(context);
        this.order = order;
    }

    @Override
    public void onSuccessResult(DtoResult dto) {
        DtoSchemeList dtoSchemeList = (DtoSchemeList) dto.dataObject;
        // The null check comes before itemList is read, and an empty list is handled the same way,
        // so no scheme handling happens in either case.
        if (dtoSchemeList == null || ListUtils.isEmpty(dtoSchemeList.itemList)) {
            // context is the inherited field set by super(context) in the constructor.
            DialogUtils2.showLongToast(context, "该城市暂不支持缴纳");
        } else {
            order.handleSchemeList(dtoSchemeList);
        }
    }
}
