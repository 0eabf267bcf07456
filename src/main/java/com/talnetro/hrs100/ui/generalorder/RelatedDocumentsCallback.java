/*
 * Loads an order's related files. A reply with items is stored on the activity and shown. A
 * missing or empty list goes to onFailureResult, which runs the base failure handling and then
 * shows the activity's load-failure state.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneralOrderRelatedFileList;
import com.talnetro.hrs100.dto.DtoResult;

class RelatedDocumentsCallback extends HttpRequestCallback<DtoGeneralOrderRelatedFileList> {
    final RelatedDocumentsActivity activity;

    RelatedDocumentsCallback(RelatedDocumentsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult<DtoGeneralOrderRelatedFileList> result) {
        // Stored on the activity before the check, even when the list turns out empty.
        activity.documentListDto = result.dataObject;
        if (activity.documentListDto != null && !ListUtils.isEmpty(activity.documentListDto.itemList)) {
            activity.showDocuments();
        } else {
            onFailureResult(result);
        }
    }

    @Override
    public void onFailureResult(DtoResult<DtoGeneralOrderRelatedFileList> result) {
        super.onFailureResult(result);
        activity.showLoadFailure();
    }
}
