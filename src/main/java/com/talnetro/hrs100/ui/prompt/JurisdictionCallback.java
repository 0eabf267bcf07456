/*
 * Handles the reply to the admin permission menu request. If any of the nine permission flags is
 * set, the prompt chain goes on to the red-package check. Otherwise the no-permission screen opens
 * and the chain ends here.
 */
package com.talnetro.hrs100.ui.prompt;

import android.content.Context;
import android.content.Intent;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoAdminJurisdiction;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.ui.enterprise.NoJurisdictionActivity;

class JurisdictionCallback extends HttpRequestCallback<DtoAdminJurisdiction> {
    final PromptDialogs dialogs;
    final boolean flag;
    JurisdictionCallback(PromptDialogs dialogs, Context context, boolean flag) { super(context); this.dialogs = dialogs; this.flag = flag; }
    @Override public void onSuccessResult(DtoResult result) {
        DtoAdminJurisdiction dataObject = (DtoAdminJurisdiction) result.dataObject;
        // A null data object counts as having no permission, so it also leads to the no-permission
        // screen.
        if (dataObject != null && (dataObject.charge || dataObject.combine || dataObject.employee
                || dataObject.insurance || dataObject.more || dataObject.recruit || dataObject.salary
                || dataObject.setting || dataObject.tax)) { // 7、检查红包活动
            dialogs.checkRedPackageBanner(context, flag);
        } else{ // 展示无权限界面
            context.startActivity(new Intent(context, NoJurisdictionActivity.class));
        }
    }
}
