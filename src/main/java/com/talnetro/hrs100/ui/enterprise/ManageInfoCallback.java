/*
 * Stores the fetched enterprise management info on the manage activity and asks it to redraw
 * through refreshView.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoEnterpriseManageInfo;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 获取企业管理信息回调
 */
class ManageInfoCallback extends HttpRequestCallback<DtoEnterpriseManageInfo> {

    final EnterpriseManageActivity activity;

    ManageInfoCallback(EnterpriseManageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult basedto) {
        activity.manageInfo = (DtoEnterpriseManageInfo) basedto.dataObject;
        // Called even when dataObject is null, so refreshView sees whatever manageInfo now holds,
        // including null.
        activity.refreshView();
    }
}
