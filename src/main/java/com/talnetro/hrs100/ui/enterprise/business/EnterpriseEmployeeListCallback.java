/*
 * Receives the employee and group listing for the select screen. A missing or empty reply is
 * routed to onFailureResult, which shows the empty state. Otherwise the current group name and id
 * are stored on the activity and in the app preferences before the list is rendered.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoEnterpriseEmployeeList;
import com.talnetro.hrs100.dto.DtoResult;

class EnterpriseEmployeeListCallback extends HttpRequestCallback<DtoEnterpriseEmployeeList> {
    final EnterpriseEmployeeSelectActivity activity;
    /**
     * Set by the caller. Only mode 0 also writes the group name and id into the persistent group
     * preferences.
     */
    final int loadMode;

    EnterpriseEmployeeListCallback(EnterpriseEmployeeSelectActivity activity, Context context, int loadMode) {
        super(context);
        this.activity = activity;
        this.loadMode = loadMode;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoEnterpriseEmployeeList dto = (DtoEnterpriseEmployeeList) result.dataObject;
        // The reply counts as empty only when both itemList and groupList are empty, so a reply
        // that holds only groups is still shown.
        if (dto == null || (ListUtils.isEmpty(dto.itemList) && ListUtils.isEmpty(dto.groupList))) {
            onFailureResult(result);
            return;
        }
        // The current group name is saved for every load mode, not just mode 0.
        BaseApplication.appPreferences.setCurrentGroupName(dto.currentGroupName);
        activity.groupName = dto.currentGroupName;
        activity.groupId = dto.currentGroupId;
        if (loadMode == 0) {
            BaseApplication.appPreferences.setGroupName(dto.currentGroupName);
            BaseApplication.appPreferences.setGroupId(dto.currentGroupId);
        }
        activity.showEmployees(dto);
    }

    @Override
    public void onFailureResult(DtoResult result) {
        activity.showEmpty();
    }
}
