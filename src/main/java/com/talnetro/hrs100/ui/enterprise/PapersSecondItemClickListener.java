/*
 * Image-source choice for the papers activity in which only positions 0 and 1 act; the item dialog
 * is closed after the pick starts, not before as in the other picker listeners.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.DialogUtils2;

/**
 * 选择图片方式
 */
class PapersSecondItemClickListener implements AdapterView.OnItemClickListener {

    final EnterprisePapersInfoActivity activity;

    PapersSecondItemClickListener(EnterprisePapersInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the camera (code 37), position 1 is storage (code 35); any other position
        // only closes the dialog.
        if (position == 0) {
            if (!activity.fileUtils.getImageFromCamera(37, StoragePaths.cacheDir)) {
                activity.showLongToast("SD卡不可用,请检查SD卡状态");
            }
        } else if (position == 1) {
            if (!activity.fileUtils.getImageFromSdCard(35)) {
                activity.showLongToast("SD卡不可用,请检查SD卡状态");
            }
        }
        DialogUtils2.closeItemDialog();
    }
}
