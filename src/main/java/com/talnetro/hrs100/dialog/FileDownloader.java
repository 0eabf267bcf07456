package com.talnetro.hrs100.dialog;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.dxl.utils.utils.MLog;

/**
 * 后台下载文件: the system DownloadManager fetches the file into the public Download folder and
 * shows its progress in the notification bar.
 */
public class FileDownloader {
    private final Context context;

    public FileDownloader(Context context) {
        this.context = context;
    }

    /**
     * @return the download's id, or -1 when it could not be started
     */
    public long download(String url, String fileName) {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(fileName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            return manager.enqueue(request);
        } catch (Exception e) {
            MLog.e("FileDownloader", "download " + url + " " + e.toString());
            return -1;
        }
    }
}
