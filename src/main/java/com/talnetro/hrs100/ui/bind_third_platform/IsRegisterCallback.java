/*
 * Chooses the bind-or-register path from the server's registration check for a mobile number, then
 * requests the matching SMS code.
 */
package com.talnetro.hrs100.ui.bind_third_platform;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoIsRegister;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.network.NetworkUserAccount;

// 检测是否注册
class IsRegisterCallback extends HttpRequestCallback<DtoIsRegister> {

    final WeChatBindOrRegisterActivity activity;
    final String mobile;

    IsRegisterCallback(WeChatBindOrRegisterActivity activity, Context context, String mobile) {
        super(context);
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        DtoIsRegister dtoIsRegister = (DtoIsRegister) dtoResult.dataObject;
        // A null payload does nothing: no mode is set and no code is requested.
        if (dtoIsRegister != null) {
            // Registered numbers get bindMode 2 and an SMS request of TYPE_3; unregistered ones
            // get bindMode 1 and TYPE_1.
            if (dtoIsRegister.isWhether) {
                activity.bindMode = 2;
                activity.requestSmsCode(mobile, NetworkUserAccount.TYPE_3);
            } else {
                activity.bindMode = 1;
                activity.requestSmsCode(mobile, NetworkUserAccount.TYPE_1);
            }
        }
    }
}
