/*
 * Dismisses the message dialog through DialogUtils2 and does nothing else.
 */
package com.talnetro.hrs100.ui.person;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class PersonCloseClickListener implements View.OnClickListener {

	final PersonActivity activity;

	PersonCloseClickListener(PersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogUtils2.closeMessageDialog();
	}

}
