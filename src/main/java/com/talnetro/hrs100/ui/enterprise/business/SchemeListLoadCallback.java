/*
 * Loads a city's scheme list and passes it to handleSchemeList on the order-creation object. When
 * there is no usable list, a long toast is shown instead.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoSchemeList;

class SchemeListLoadCallback extends HttpRequestCallback<DtoSchemeList> {
    final UIEntityCreateEnterpriseAgencyOrder order;

    SchemeListLoadCallback(UIEntityCreateEnterpriseAgencyOrder order, Context context) {
        super(context);
        this.order = order;
    }

    @Override
    public void onSuccessResult(DtoResult dto) {
        DtoSchemeList dtoSchemeList = (DtoSchemeList) dto.dataObject;
        // Both a null dataObject and an itemList that ListUtils.isEmpty rejects take the toast
        // branch, and the order stays unchanged.
        if (dtoSchemeList == null || ListUtils.isEmpty(dtoSchemeList.itemList)) {
            // Uses the context inherited from HttpRequestCallback, which the constructor supplied
            // through super.
            DialogUtils2.showLongToast(context, "该城市暂不支持缴纳");
        } else {
            order.handleSchemeList(dtoSchemeList);
        }
    }
}
