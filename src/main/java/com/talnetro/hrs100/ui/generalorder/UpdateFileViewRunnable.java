/*
 * Updates the download activity's views after LoadFileSizeRunnable has set fileBytes, reaching the
 * activity through that task. It builds the name-and-size line from remark and fileBytes. It
 * chooses the download button's text and style by whether the file is already downloaded, and runs
 * the preview check in both branches. Finally it shows the formatted file time.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.FileSizeFormatter;
import com.talnetro.hrs100.dialog.ServiceDateUtils;

class UpdateFileViewRunnable implements Runnable {

    final LoadFileSizeRunnable task;

    UpdateFileViewRunnable(LoadFileSizeRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Example: an empty remark with 0 bytes hides the line, and an empty remark with 2048
        // bytes shows only the formatted size. Remark "contract" with 0 bytes shows "contract";
        // with 2048 bytes it shows "contract" followed by a space and the size.
        if (TextUtils.isEmpty(task.activity.remark) && task.activity.fileBytes == 0) {
            task.activity.nameAndSizeText.setVisibility(View.GONE);
        } else {
            task.activity.nameAndSizeText.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(task.activity.remark)) {
                task.activity.nameAndSizeText.setText(FileSizeFormatter.formatFileSize(task.activity.fileBytes));
            } else {
                if (task.activity.fileBytes == 0) {
                    task.activity.nameAndSizeText.setText(task.activity.remark);
                } else {
                    task.activity.nameAndSizeText.setText(task.activity.remark + " " + FileSizeFormatter.formatFileSize(task.activity.fileBytes));
                }
            }
        }

        // Not yet downloaded: the button offers a download, using the activity's own background
        // and white text.
        if (!FileSizeFormatter.isFileDownloaded(task.activity.filePath, task.activity.fileSuffix)) {
            task.activity.downloadButton.setVisibility(View.VISIBLE);
            task.activity.progressBar.setVisibility(View.GONE);
            task.activity.downloadButton.setText("下载文件");

            task.activity.downloadButton.setBackgroundResource(task.activity.buttonBackground);
            task.activity.downloadButton.setTextColor(ContextCompat.getColor(BaseActivity.context, R.color.white));
            task.activity.showPreview(); //检测是否可以预览

        } else {
            // Already downloaded: a size of 0 marks the file as not operable; any other size
            // offers to open it in another app. The button uses the white-gray background and the
            // activity's text colour.
            if (task.activity.fileBytes == 0) {
                task.activity.downloadButton.setText("该文件暂不可操作");
            } else {
                task.activity.downloadButton.setText("用其他应用打开");
            }
            task.activity.downloadButton.setVisibility(View.VISIBLE);
            task.activity.progressBar.setVisibility(View.GONE);
            task.activity.downloadButton.setTextColor(task.activity.textColor);

            task.activity.downloadButton.setBackgroundResource(R.drawable.btn_white_gray_background);
            task.activity.showPreview(); //检测是否可以预览
        }

        task.activity.timeText.setText(ServiceDateUtils.formatTime(task.activity.fileTime));
    }
}
