/*
 * Click handler that closes the open message dialog and then starts a WeChat login through
 * WeChatLoginUtils, using the static BaseActivity context rather than the held settings screen.
 */
package com.talnetro.hrs100.ui.person;

import android.view.View;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.WeChatLoginUtils;

class PersonSettingClearCacheListener implements View.OnClickListener {

    final PersonSettingActivity settingActivity;

    PersonSettingClearCacheListener(PersonSettingActivity activity) {
        settingActivity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
        WeChatLoginUtils.loginWithWeChat(BaseActivity.context);
    }

}
