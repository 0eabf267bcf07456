/*
 * Reacts to an image-source choice for the papers activity: the item dialog closes first, then
 * fileUtils starts a camera capture or a storage pick, and a toast appears if that call returns
 * false.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.DialogUtils2;

/**
 * 选择图片方式
 */
class PapersPhotoItemClickListener implements AdapterView.OnItemClickListener {

    final EnterprisePapersInfoActivity activity;

    PapersPhotoItemClickListener(EnterprisePapersInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DialogUtils2.closeItemDialog();
        // Uses codes 22 for the camera and 19 for storage, the same pair as
        // ManageImagePickItemListener but on a different activity.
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
