/*
 * Handles the response to an announcement-detail request: on success it stores the returned
 * payload on the notice detail activity. When the payload is present, it also fills the title,
 * date, author and content text views from it.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.dto.DtoEnterpriseAnnouncementDetail;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 企业公告详情回调
 */
class AnnouncementDetailCallback extends HttpRequestCallback<DtoEnterpriseAnnouncementDetail> {

    final EnterpriseNoticeDetailActivity activity;

    AnnouncementDetailCallback(EnterpriseNoticeDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult baseDto) {
        activity.detail = (DtoEnterpriseAnnouncementDetail) baseDto.dataObject;
        // A null payload is still stored, leaving detail null, and the text views keep whatever
        // they showed before.
        if (activity.detail != null) {
            activity.titleText.setText(activity.detail.title);
            activity.dateText.setText(ServiceDateUtils.getDate(activity.detail.createdate));
            activity.nameText.setText("" + activity.detail.createby);
            activity.contentText.setText(activity.detail.content);
        }
    }
}
