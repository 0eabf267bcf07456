/*
 * Handles the enterprise home response for EnterpriseServiceWebFragment. A non-null payload is
 * stored on the fragment and in BaseApplication, its names go to EnterpriseNameStore, counselor
 * defaults are filled, and the fragment renders the payload into its web view. It may then request
 * a chat token by account grade, and last it asks the fragment for the old account info of the
 * payload's userMemberId. A null payload is still stored on the fragment but triggers nothing
 * else, and failures only reach the base class.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoEnterpriseHomeInfo;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.ui.base.UserAccountManager;
import com.talnetro.hrs100.ui.counselor.CounselorDefaults;

/**
 * 加载企业主页的回调
 */

class EnterpriseHomeCallback extends HttpRequestCallback<DtoEnterpriseHomeInfo> {

    final EnterpriseServiceWebFragment fragment;

    EnterpriseHomeCallback(EnterpriseServiceWebFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessResult(DtoResult item) {
        fragment.dtoEnterpriseHomeInfo = (DtoEnterpriseHomeInfo) item.dataObject;
        if (fragment.dtoEnterpriseHomeInfo != null) {

            EnterpriseNameStore.setEnterpriseName(fragment.dtoEnterpriseHomeInfo.orgFullName,fragment.dtoEnterpriseHomeInfo.orgShortName);
            // The same object is shared app-wide and on the fragment.
            BaseApplication.enterpriseHomeInfo = fragment.dtoEnterpriseHomeInfo;

            //填充默认顾问信息
            CounselorDefaults.fillEnterpriseCounselorDefaults();


            //设置显示
            fragment.setWebViewContent(fragment.dtoEnterpriseHomeInfo);

            //请求融云token
            if(fragment.entityUserInfo!=null && fragment.dtoEnterpriseHomeInfo.accountGrade == 2){
                //直接后台请求 不需要回调处理
                UserAccountManager.getInstance().requestRongToken(fragment.entityUserInfo.userMemberId, 4, fragment.orgID);
            } else if (fragment.entityUserInfo!=null && fragment.dtoEnterpriseHomeInfo.accountGrade == 3) {
                // Grade 2 requests type 4 and grade 3 requests type 5. Any other grade, or a null
                // entityUserInfo, makes no token request.
                UserAccountManager.getInstance().requestRongToken(fragment.entityUserInfo.userMemberId, 5, fragment.orgID);
            }

            // Runs for every non-null payload, whatever the grade.
            fragment.loadOldAccountInfo(fragment.dtoEnterpriseHomeInfo.userMemberId);
        }
    }

    @Override
    public void onFailureResult(DtoResult result) {
        // Only delegates, so the fragment's stored home info is left as it was.
        super.onFailureResult(result);
    }

}
