/*
 * Handles the choice in the mode-2 screen's image-source item dialog after closing it. Position 0
 * asks fileUtils for a camera image, passing 22 and the cache directory; any other position asks
 * for an image from storage, passing 19.
 */
package com.talnetro.hrs100.ui.person;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.DialogUtils2;

class AuthenticationMode2ImageClickListener implements AdapterView.OnItemClickListener {

	final AuthenticationMode2Activity activity;

	AuthenticationMode2ImageClickListener(AuthenticationMode2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		DialogUtils2.closeItemDialog();
		if (position == 0) { // Camera
			if (activity.fileUtils.getImageFromCamera(
					22, StoragePaths.cacheDir))
				;
			else
				activity.showLongToast("SD卡不可用,请检查SD卡状态");

		} else { // Folder
			// Both branches show the same toast when the fileUtils call returns false; a true
			// result does nothing here.
			if (activity.fileUtils
					.getImageFromSdCard(19))
				;
			else
				activity.showLongToast("SD卡不可用,请检查SD卡状态");
		}
	}

}
