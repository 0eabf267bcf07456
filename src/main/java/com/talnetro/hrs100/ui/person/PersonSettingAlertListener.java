/*
 * Click handler that closes the message dialog shown through DialogUtils2 and does nothing else.
 */
package com.talnetro.hrs100.ui.person;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class PersonSettingAlertListener implements View.OnClickListener {

    final PersonSettingActivity settingActivity;

    PersonSettingAlertListener(PersonSettingActivity activity) {
        settingActivity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
    }

}
