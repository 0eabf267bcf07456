/*
 * Handles the reply to an agree-protocol request sent from TermsOfServiceActivity and records the
 * agreement locally. The special service agreement is stored as a flag on the cached user info.
 * Any other protocol code is marked agreed in the shared BaseApplication.userProtocols list, and
 * RESULT_OK is set for the caller. The activity is finished on success either way. Failures go to
 * the base handler and leave the page open.
 */
package com.talnetro.hrs100.ui.about;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.entity.EntityUserProtocol;
import com.talnetro.hrs100.storage.UserInfoCache;

import java.util.ArrayList;

// 服务条款 同意 回调
class ProtocolAgreeCallback extends HttpRequestCallback {
    final TermsOfServiceActivity activity;

    ProtocolAgreeCallback(TermsOfServiceActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        // 保存本地 并置为已同意状态
        EntityUserInfo userInfo = UserInfoCache.getInstance().getUserInfo();
        // Without cached user info a blank one is created, so the agreement flag is still saved.
        if (userInfo == null) {
            userInfo = new EntityUserInfo();
        }
        if (TextUtils.equals(activity.protocolCode, "P_AgentOrder001")) { // 服务协议 为特殊处理的
            userInfo.isAgreeProtocol = true;
            UserInfoCache.getInstance().saveUserInfo(userInfo);
        } else {
            // A fresh list is assigned when ListUtils reports it empty, so the loop and add below
            // always have a list.
            if (ListUtils.isEmpty(BaseApplication.userProtocols))
                BaseApplication.userProtocols = new ArrayList<>();
            boolean isExist = false;
            // There is no break, so every entry with this code is marked agreed, duplicates
            // included.
            for (int i = 0; i < BaseApplication.userProtocols.size(); i++) {
                if (TextUtils.equals(BaseApplication.userProtocols.get(i).ProtocolCode, activity.protocolCode)) {
                    BaseApplication.userProtocols.get(i).IsAgree = true;
                    isExist = true;
                }
            }
            if (!isExist)
                BaseApplication.userProtocols.add(new EntityUserProtocol(activity.protocolCode, true));

            // Only this branch sets RESULT_OK. The special service agreement finishes with the
            // default cancelled result.
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }

    @Override
    public void onFailureResult(DtoResult result) {
        super.onFailureResult(result);
    }
}
