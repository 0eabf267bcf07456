package com.talnetro.hrs100.dialog;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * 下载进度查询 (系统 DownloadManager)
 */
public class DownloadHelper {
    /** The system downloads' content, watched to follow a download's progress. */
    public static final Uri downloadUri = Uri.parse("content://downloads/my_downloads");

    private final DownloadManager downloadManager;

    public DownloadHelper(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    /**
     * {bytes so far, total bytes, status} of a download; {-1, -1, 0} when it is not found.
     */
    public int[] queryProgress(long downloadId) {
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
            if (cursor != null && cursor.moveToFirst()) {
                bytesAndStatus[0] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return bytesAndStatus;
    }

    /** One of DownloadManager.STATUS_*, or 0 when the download is not found. */
    public int queryStatus(long downloadId) {
        return queryProgress(downloadId)[2];
    }
}
