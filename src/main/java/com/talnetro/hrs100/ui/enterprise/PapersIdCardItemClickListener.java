/*
 * Reacts to an image-source choice for the papers activity: the item dialog closes, then position
 * 0 captures from the camera into StoragePaths.cacheDir and any other position picks from storage.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.DialogUtils2;

/**
 * 选择图片方式
 */
class PapersIdCardItemClickListener implements AdapterView.OnItemClickListener {

    final EnterprisePapersInfoActivity activity;

    PapersIdCardItemClickListener(EnterprisePapersInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DialogUtils2.closeItemDialog();
        // Request codes here are 33 for the camera and 25 for storage; a false return from
        // fileUtils shows the SD card toast.
        if (position == 0) {
            if (!activity.fileUtils.getImageFromCamera(33, StoragePaths.cacheDir)) {
                activity.showLongToast("SD卡不可用,请检查SD卡状态");
            }
        } else {
            if (!activity.fileUtils.getImageFromSdCard(25)) {
                activity.showLongToast("SD卡不可用,请检查SD卡状态");
            }
        }
    }
}
