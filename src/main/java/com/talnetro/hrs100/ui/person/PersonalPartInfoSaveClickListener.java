/*
 * Confirms a name save from the message dialog. The auth status is set to 0 first, so the update
 * callback saves it with the new name. Only the name carries a real value; 0 and empty strings
 * fill the other fields.
 */
package com.talnetro.hrs100.ui.person;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class PersonalPartInfoSaveClickListener implements View.OnClickListener {

	final PersonalPartInfoUpdateActivity activity;
	final String personalName;

	PersonalPartInfoSaveClickListener(PersonalPartInfoUpdateActivity activity,
			String personalName) {
		this.activity = activity;
		this.personalName = personalName;
	}

	@Override
	public void onClick(View v) {
		activity.userAuth.uthStatus = 0;
		activity.submitUserInfo(personalName, 0, "", 0, 0, 0, "", "", "");
		DialogUtils2.closeMessageDialog();
	}

}
