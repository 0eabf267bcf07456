/*
 * Records the enterprise picked in the item dialog as the mode-3 screen's current binding and
 * displays it. The list position indexes bindInfoList directly, so the dialog's items must be in
 * the same order as that list.
 */
package com.talnetro.hrs100.ui.person;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.entity.EntityEnterpriseBindInfo;

class AuthenticationMode3ItemClickListener implements AdapterView.OnItemClickListener {

	final AuthenticationMode3Activity activity;

	AuthenticationMode3ItemClickListener(AuthenticationMode3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		DialogUtils2.closeItemDialog();
		activity.currentBindInfo = (EntityEnterpriseBindInfo) activity.bindInfoList.get(position);
		activity.showBindInfo(activity.currentBindInfo);
	}

}
