package com.talnetro.hrs100.ui.message;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.DialogUtils2;

/**
 * Rows of the add-file dialog: 0 takes a photo into the cache dir, 1 picks an image and 2 picks
 * any file. A false return is shown as unavailable storage.
 */
class PreviewUploadAddFileListener implements AdapterView.OnItemClickListener {
    final PreviewUploadFileActivity activity;
    PreviewUploadAddFileListener(PreviewUploadFileActivity activity) {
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
        } else if (position == 2) {
            if (!activity.fileUtils
                    .getFileFromSdCard(21)) {
                DialogUtils2.showLongToast(BaseActivity.context, "SD卡不可用,请检查SD卡状态");
            }
        }
        // The dialog closes for every row, whether or not the launch succeeded. Positions past 2
        // only close it.
        DialogUtils2.closeItemDialog();
    }
}
