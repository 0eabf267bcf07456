/*
 * After closing the item dialog, stores the chosen sex as position plus one (position 0 gives 1,
 * position 1 gives 2) and shows the sexOptions label at the same position.
 */
package com.talnetro.hrs100.ui.person;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.dialog.DialogUtils2;

class PersonalPartInfoItemClickListener implements AdapterView.OnItemClickListener {

	final PersonalPartInfoUpdateActivity activity;

	PersonalPartInfoItemClickListener(PersonalPartInfoUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		DialogUtils2.closeItemDialog();
		activity.sex = position + 1;
		activity.sexText.setText(activity.sexOptions[position]);
	}

}
