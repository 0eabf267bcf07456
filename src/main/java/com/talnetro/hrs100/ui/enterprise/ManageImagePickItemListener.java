/*
 * Handles an image-source choice for the manage activity: the item dialog is closed first, then
 * fileUtils starts a camera capture or a storage pick, with a toast when that call returns false.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.DialogUtils2;

/**
 * 选择图片方式
 */
class ManageImagePickItemListener implements AdapterView.OnItemClickListener {

    final EnterpriseManageActivity activity;

    ManageImagePickItemListener(EnterpriseManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DialogUtils2.closeItemDialog();
        // Position 0 means camera (code 22, saved under StoragePaths.cacheDir); any other position
        // means storage (code 19).
        if (position == 0) {
            if (!activity.fileUtils.getImageFromCamera(22, StoragePaths.cacheDir)) {
                activity.showLongToast("SD卡不可用,请检查SD卡状态");
            }
        } else {
            if (!activity.fileUtils.getImageFromSdCard(19)) {
                activity.showLongToast("SD卡不可用,请检查SD卡状态");
            }
        }
    }
}
