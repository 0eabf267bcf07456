/*
 * Dismisses the message dialog on the partial-info update screen without submitting anything;
 * submitting is handled by the save click listener.
 */
package com.talnetro.hrs100.ui.person;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class PersonalPartInfoCancelClickListener implements View.OnClickListener {

	final PersonalPartInfoUpdateActivity activity;

	PersonalPartInfoCancelClickListener(PersonalPartInfoUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogUtils2.closeMessageDialog();
	}

}
