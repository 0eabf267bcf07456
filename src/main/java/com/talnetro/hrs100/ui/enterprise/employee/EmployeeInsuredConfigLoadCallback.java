package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoApplicationList;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityApplicationList;

/**
 * Looks for the screen's application in one page of the application list. Not found there, the
 * next page is asked for while the pages read hold fewer than totalCount applications; past the
 * last one (or on failure) the screen tells so and closes.
 */
class EmployeeInsuredConfigLoadCallback extends HttpRequestCallback<DtoApplicationList> {
    final EmployeeInsuredConfigActivity activity;

    EmployeeInsuredConfigLoadCallback(EmployeeInsuredConfigActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        DtoApplicationList list = (DtoApplicationList) dtoResult.dataObject;
        if (list == null || ListUtils.isEmpty(list.itemList)) {
            onFailureResult(dtoResult);
            return;
        }
        for (EntityApplicationList item : list.itemList) {
            if (item.applicationID == activity.applyId) {
                activity.application = item;
                activity.showApplication();
                return;
            }
        }
        activity.readCount += list.itemList.size();
        if (activity.readCount < list.totalCount) {
            activity.pageIndex++;
            activity.loadApplications();
        } else {
            onFailureResult(dtoResult);
        }
    }

    @Override
    public void onFailureResult(DtoResult dtoResult) {
        activity.showShortToast("该申请已处理或不存在");
        activity.finish();
    }
}
