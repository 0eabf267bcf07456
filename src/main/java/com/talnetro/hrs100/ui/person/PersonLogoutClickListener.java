/*
 * Confirms logout from the message dialog. The dialog is closed first, then the application-wide
 * logout runs, and finally the person screen finishes.
 */
package com.talnetro.hrs100.ui.person;

import android.view.View;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.DialogUtils2;

class PersonLogoutClickListener implements View.OnClickListener {

	final PersonActivity activity;

	PersonLogoutClickListener(PersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		DialogUtils2.closeMessageDialog();
		BaseApplication.instance.logout();
		activity.finish();
	}

}
