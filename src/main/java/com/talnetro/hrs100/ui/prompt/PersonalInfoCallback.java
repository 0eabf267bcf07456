/*
 * Decides, from the recharge-info reply and the cached user info, whether to ask the user to
 * complete their profile. The residence and emergency fields are checked only when the recharge
 * flag is set and zxzdd is above zero. Any missing fields are recorded on PromptDialogs and shown
 * in the complete-info dialog, and the foreground flag is set. In every other case the flag is
 * cleared and the chain goes straight to the red-package check.
 */
package com.talnetro.hrs100.ui.prompt;

import android.content.Context;
import android.text.TextUtils;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoPersonalInfoPrompt;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.storage.UserInfoCache;

class PersonalInfoCallback extends HttpRequestCallback<DtoPersonalInfoPrompt> {
    final PromptDialogs dialogs;
    final boolean flag;
    PersonalInfoCallback(PromptDialogs dialogs, Context context, boolean flag) { super(context); this.dialogs = dialogs; this.flag = flag; }
    @Override public void onSuccessResult(DtoResult result) {
        DtoPersonalInfoPrompt dataObject = (DtoPersonalInfoPrompt) result.dataObject;
        if (dataObject != null && dataObject.recharge && dataObject.zxzdd > 0) { // 如果需要完善基本资料
            dialogs.needResidenceInfo = true;
            dialogs.needEmergencyInfo = true;
            EntityUserInfo userInfo = UserInfoCache.getInstance().getUserInfo();
            // A missing cached user is treated as an empty one, so both fields count as missing.
            if (userInfo == null) userInfo = new EntityUserInfo();

            // Residence counts as present only with a positive city id and a non-empty address.
            // The emergency contact counts as present only when both its info and its linkman are
            // non-empty.
            if (userInfo.residenceCityId > 0
                    && !TextUtils.isEmpty(userInfo.residenceAddress)) {
                dialogs.needResidenceInfo = false; // 无需地址信息
            }
            if (!TextUtils.isEmpty(userInfo.emergencyContactInfo)
                    && !TextUtils.isEmpty(userInfo.emergencyLinkman)) {
                dialogs.needEmergencyInfo = false; // 不需要紧急联系人信息
            }

            if (dialogs.needResidenceInfo || dialogs.needEmergencyInfo) {
                BaseApplication.isForegroundSet = true;
                dialogs.showCompletedInfoDialog(context, dialogs.needResidenceInfo, dialogs.needEmergencyInfo, flag); // 显示对话框
            } else {
                BaseApplication.isForegroundSet = false;
                dialogs.checkRedPackageBanner(context, flag); // 8、检查红包活动
            }
        } else {
            BaseApplication.isForegroundSet = false;
            dialogs.checkRedPackageBanner(context, flag); // 8、检查红包活动
        }
    }
}
