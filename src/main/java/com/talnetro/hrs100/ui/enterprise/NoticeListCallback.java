/*
 * Loads a page of enterprise announcements into the notice list activity, showing the list on
 * success and the error view on failure.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoEnterpriseAnnouncement;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 通知列表回调
 */
class NoticeListCallback extends HttpRequestCallback<DtoEnterpriseAnnouncement> {

    final EnterpriseNoticeListActivity activity;

    NoticeListCallback(EnterpriseNoticeListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult baseDto) {
        // Stored before the check, so a null payload also clears announcementResult.
        activity.announcementResult = (DtoEnterpriseAnnouncement) baseDto.dataObject;
        // A null payload or an empty first page is routed through onFailureResult; an empty later
        // page, for example with pageIndex 2, still reaches showList.
        if (activity.announcementResult == null || (activity.pageIndex == 1 && ListUtils.isEmpty(activity.announcementResult.itemList))) {
            onFailureResult(baseDto);
            return;
        }
        activity.showList();
    }

    @Override
    public void onFailureResult(DtoResult baseDto) {
        super.onFailureResult(baseDto);
        activity.showError();
    }
}
