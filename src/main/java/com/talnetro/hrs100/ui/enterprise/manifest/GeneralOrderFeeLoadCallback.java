/*
 * Stores the decoded special service order list on the activity and switches the screen to its
 * loaded or error state, depending on the body and the activity's feeType.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoSpecialServiceOrderList;

class GeneralOrderFeeLoadCallback extends HttpRequestCallback<DtoSpecialServiceOrderList> {
    final GeneralOrderFeeManifestActivity activity;

    GeneralOrderFeeLoadCallback(GeneralOrderFeeManifestActivity activity, Context mContext) {
        super(mContext);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        activity.dto = (DtoSpecialServiceOrderList) result.dataObject;
        if(activity.dto != null) {
            // Only when feeType is 1 does an empty itemList count as a failure; any other feeType
            // shows the loaded state even with no items.
            if (activity.feeType == 1) {
                if (!ListUtils.isEmpty(activity.dto.itemList)) {
                    activity.showLoadSuccess();
                } else {
                    onFailureResult(result);
                }
            } else {
                activity.showLoadSuccess();
            }
        } else {
            // A null body takes the same path as a failed request.
            onFailureResult(result);
        }
    }

    @Override
    public void onFailureResult(DtoResult result) {
        // Base class handling runs first, then the activity shows its error state.
        super.onFailureResult(result);
        activity.showLoadError();
    }
}
