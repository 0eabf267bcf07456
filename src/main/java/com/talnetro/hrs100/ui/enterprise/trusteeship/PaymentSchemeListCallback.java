/*
 * Fills the history screen's scheme list from the server. Existing schemes are replaced by the
 * returned items, an extra 全部 entry with id 0 is put first, and the scheme adapter is refreshed.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoTrusteeshipPaymentSchemeList;
import com.talnetro.hrs100.entity.EntityTrusteeshipPaymentScheme;

class PaymentSchemeListCallback extends HttpRequestCallback<DtoTrusteeshipPaymentSchemeList> {
    final TrusteeshipPaymentRecordHistoryActivity activity;

    PaymentSchemeListCallback(TrusteeshipPaymentRecordHistoryActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoTrusteeshipPaymentSchemeList dto = (DtoTrusteeshipPaymentSchemeList) result.dataObject;
        // A null or empty response returns early and leaves the current schemes and adapter
        // untouched.
        if (dto == null || ListUtils.isEmpty(dto.itemList))
            return;
        activity.schemes.clear();
        activity.schemes.addAll(dto.itemList);
        if (!ListUtils.isEmpty(activity.schemes)) {
            // Inserting at index 0 shifts every server scheme down by one, so tap positions match
            // this combined list: 3 returned schemes become 4 rows.
            activity.schemes.add(0, new EntityTrusteeshipPaymentScheme(0, "全部"));
            activity.schemeAdapter.refresh(activity.schemes);
        }
    }
}
