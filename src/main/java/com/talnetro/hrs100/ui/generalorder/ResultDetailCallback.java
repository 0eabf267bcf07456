/*
 * Fills the handling result screen from the result-detail response. It sets the content text and
 * the formatted update time. The file section is then shown with a refreshed adapter when the
 * result has files, and hidden when the file list is empty.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Context;
import android.view.View;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.dto.DtoGeneralOrderResultDetail;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityGeneralOrderResultDetail;

class ResultDetailCallback extends HttpRequestCallback<DtoGeneralOrderResultDetail> {

    final HandleResultDetailActivity activity;

    ResultDetailCallback(HandleResultDetailActivity a, Context context) {
        super(context);
        activity = a;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoGeneralOrderResultDetail pageData = (DtoGeneralOrderResultDetail) result.dataObject;
        // A null data object leaves every view unchanged.
        if (pageData != null) {
            EntityGeneralOrderResultDetail data = pageData.item;
            activity.contentText.setText(data.resultContent);
            activity.timeText.setText(ServiceDateUtils.getYearMonthDayHourMinute(data.updatedDate));
            // 文件信息
            if (ListUtils.isEmpty(data.fileItem)) {
                activity.fileTitle.setVisibility(View.GONE);
                activity.fileContainer.setVisibility(View.GONE);
            } else {
                activity.fileTitle.setVisibility(View.VISIBLE);
                activity.fileContainer.setVisibility(View.VISIBLE);
                activity.nameText.setText("");
                // Storing the list on the activity lets ResultFileItemClickListener find tapped
                // files by the same positions the adapter shows.
                activity.fileItems = data.fileItem;
                activity.fileAdapter.refresh(activity.fileItems);
            }
        }
    }
}
