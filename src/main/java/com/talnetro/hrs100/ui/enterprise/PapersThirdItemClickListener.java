/*
 * Image-source choice for the papers activity in which only positions 0 and 1 start a pick; the
 * item dialog is closed afterwards, whatever the position was.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.DialogUtils2;

/**
 * 选择图片方式
 */
class PapersThirdItemClickListener implements AdapterView.OnItemClickListener {

    final EnterprisePapersInfoActivity activity;

    PapersThirdItemClickListener(EnterprisePapersInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The camera uses code 36 and storage uses 38; a later position skips both, and a false
        // return from fileUtils shows the SD card toast.
        if (position == 0) {
            if (!activity.fileUtils.getImageFromCamera(36, StoragePaths.cacheDir)) {
                activity.showLongToast("SD卡不可用,请检查SD卡状态");
            }
        } else if (position == 1) {
            if (!activity.fileUtils.getImageFromSdCard(38)) {
                activity.showLongToast("SD卡不可用,请检查SD卡状态");
            }
        }
        DialogUtils2.closeItemDialog();
    }
}
