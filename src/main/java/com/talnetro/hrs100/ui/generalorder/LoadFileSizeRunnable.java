/*
 * Works out the byte size of the file shown in the download activity, then passes the view update
 * to the UI thread. A missing or "0" size string makes it measure the local file at filePath; any
 * other string is parsed. A parse failure sets 0, logs the error and reports it to analytics.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.text.TextUtils;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.FileSizeFormatter;
import com.umeng.analytics.MobclickAgent;

class LoadFileSizeRunnable implements Runnable {

    final DownloadAndSeeDetailActivity activity;

    LoadFileSizeRunnable(DownloadAndSeeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Example: fileSize "2048" gives 2048 bytes. The string "2kb" throws NumberFormatException
        // and gives 0, which the view update treats as an unknown size.
        if (TextUtils.isEmpty(activity.fileSize) || TextUtils.equals(activity.fileSize, "0")) {
            activity.fileBytes = FileSizeFormatter.getFileLength(activity.filePath);
        } else {
            try {
                activity.fileBytes = Long.parseLong(activity.fileSize);
            } catch (Exception e) {
                activity.fileBytes = 0;
                MLog.e("DownloadAndSeeDetailActivity", "setDataInfo" + e.toString());
                MobclickAgent.reportError(BaseActivity.context, "TAG=下载预览文件页面" + " setSize " + e);
            }
        }

        // Posted with runOnUiThread so that the view code runs on the main thread and reads
        // fileBytes only after this method has set it.
        activity.runOnUiThread(new UpdateFileViewRunnable(this));
    }
}
