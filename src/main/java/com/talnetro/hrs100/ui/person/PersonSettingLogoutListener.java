/*
 * Confirm handler for logging out: it closes the message dialog first, asks the application
 * instance to log out, and then finishes the settings screen it was given.
 */
package com.talnetro.hrs100.ui.person;

import android.view.View;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.DialogUtils2;

class PersonSettingLogoutListener implements View.OnClickListener {

    final PersonSettingActivity settingActivity;

    PersonSettingLogoutListener(PersonSettingActivity activity) {
        settingActivity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
        BaseApplication.instance.logout();
        settingActivity.finish();
    }

}
