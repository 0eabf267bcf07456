package com.talnetro.hrs100.ui.message;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.DialogUtils2;

/**
 * Only the camera (row 0) and the image picker (row 1) are offered here. Other rows just close the
 * dialog, and a false return is shown as unavailable SD card.
 */
class UploadFileTypeItemClickListener implements AdapterView.OnItemClickListener {
    final UploadFileTypeSelectActivity activity;
    UploadFileTypeItemClickListener(UploadFileTypeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            if (!activity.fileUtils
                    .getImageFromCamera(
                            22,
                            StoragePaths.cacheDir)) {
                activity.showLongToast("SD卡不可用,请检查SD卡状态");
            }
        } else if (position == 1) {
            if (!activity.fileUtils
                    .getImageFromSdCard(19)) {
                activity.showLongToast("SD卡不可用,请检查SD卡状态");
            }
        }
        DialogUtils2.closeItemDialog();
    }
}
