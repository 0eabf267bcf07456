/*
 * Drives the download screen of DownloadAndSeeDetailActivity from the stages of a file download,
 * reading and changing that activity's button, progress bar, progress text and text color
 * directly. A zero size at start, a finished download and an error each end with the button shown,
 * the bar hidden and the text cleared, and only the button label differs between them.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.view.View;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.callback.EmptyProgressCallback;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.FileSizeFormatter;

import java.io.File;

class DownloadProgressCallback extends EmptyProgressCallback<File>{
    /**
     * Held so each callback can reach the activity's package-visible views and fileBytes.
     */
    final DownloadAndSeeDetailActivity activity;

    DownloadProgressCallback(DownloadAndSeeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStarted() {
        // A file size of zero puts the screen straight into the same unavailable state that
        // onError uses, and the size label is skipped.
        if(activity.fileBytes == 0){
            activity.downloadButton.setVisibility(View.VISIBLE);
            activity.progressBar.setVisibility(View.GONE);
            activity.downloadButton.setText("该文件暂不可操作");
            activity.downloadButton.setTextColor(activity.textColor);
            activity.downloadButton.setBackgroundResource(R.drawable.btn_white_gray_background);
            activity.progressText.setText("");
            return;
        }
        // The first progress label shows zero against the formatted total size.
        activity.progressText.setText("下载中: 0/"+FileSizeFormatter.formatFileSize(activity.fileBytes));
    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {
        // The division is done in double so it is not truncated before scaling; for example, 512
        // of 2048 bytes gives 0.25 * 100 = 25.
        int percentage = (int) ((double)current / total * 100);
        activity.progressText.setText("下载中: "+percentage+"/100");
        activity.progressBar.setProgress(percentage);
    }

    @Override
    public void onSuccess(File file) {
        // The toast names the temporary storage directory as the place the file was saved.
        DialogUtils2.showShortToast(BaseActivity.context,"文件已保存在："+StoragePaths.tempDir);
        activity.downloadButton.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        // On success the button label changes to offer opening the file in another app.
        activity.downloadButton.setText("使用其他应用打开");
        activity.downloadButton.setTextColor(activity.textColor);
        activity.downloadButton.setBackgroundResource(R.drawable.btn_white_gray_background);
        activity.progressText.setText("");
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        activity.downloadButton.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        activity.downloadButton.setText("该文件暂不可操作");
        activity.downloadButton.setTextColor(activity.textColor);
        activity.downloadButton.setBackgroundResource(R.drawable.btn_white_gray_background);
        activity.progressText.setText("");
    }
}
