/*
 * On a successful authority save, shows a "modified successfully" toast and closes the authority
 * settings screen.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class AuthoritySaveCallback extends HttpRequestCallback {
    final EnterpriseAuthoritySettingActivity activity;

    AuthoritySaveCallback(EnterpriseAuthoritySettingActivity enterpriseauthoritysettingactivity, Context context) {
        super(context);
        activity = enterpriseauthoritysettingactivity;
    }

    @Override
    public void onSuccessResult(DtoResult dtoresult) {
        activity.showShortToast("修改成功");
        // Nothing is reloaded here; the screen simply closes after the toast is queued.
        activity.finish();
    }
}
