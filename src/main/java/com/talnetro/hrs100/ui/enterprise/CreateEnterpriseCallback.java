/*
 * Handles the reply to creating an enterprise. When the server returns a positive new object id,
 * it reloads the enterprise list and detail, flags the identity-choice screen for refresh and then
 * moves the user on. With cached user info it saves a login account bound to the new organisation
 * and opens the manager screen; without it, it opens the identity-choice screen.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;
import android.content.Intent;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.entity.EntityUserLoginAccount;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.base.EnterpriseIdentityChooseActivity;
import com.talnetro.hrs100.ui.base.UserAccountManager;

class CreateEnterpriseCallback extends HttpRequestCallback<DtoGeneral> {
    final EnterpriseCreateActivity activity;

    CreateEnterpriseCallback(EnterpriseCreateActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoGeneral dto = (DtoGeneral) result.dataObject;
        // A missing payload or an id of zero or below means nothing usable came back, so no
        // reload, account change or navigation happens.
        if (dto == null || dto.objectId <= 0) {
            return;
        }
        //刷新企业列表
        EnterpriseDataLoader.getInstance().loadEnterpriseList(context);
        EnterpriseIdentityChooseActivity.needRefresh = true;
        EnterpriseDataLoader.getInstance().loadEnterpriseDetail(context);

        EntityUserInfo info = UserInfoCache.getInstance().getUserInfo();
        if (info != null) {
            // The saved account pairs the cached member id with the new organisation id and login
            // code 3.
            EntityUserLoginAccount entityUserLoginAccount = new EntityUserLoginAccount();
            entityUserLoginAccount.userId = info.userMemberId;
            entityUserLoginAccount.loginCode = 3;
            entityUserLoginAccount.orgId = dto.objectId;
            UserAccountManager.getInstance().saveAccount(entityUserLoginAccount);
            //到管理员页面
            activity.startActivity(new Intent(context, ManagerMainActivity.class));
            // The manager screen is started before exitAllActivities, while the other branch
            // closes all activities first and starts the chooser afterwards.
            BaseApplication.exitAllActivities();
        } else {
            //到选择页面
            BaseApplication.exitAllActivities();
            activity.startActivity(new Intent(context, EnterpriseIdentityChooseActivity.class));
        }
    }
}
