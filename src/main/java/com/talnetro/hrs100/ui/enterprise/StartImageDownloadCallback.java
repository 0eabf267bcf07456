/*
 * Finishes one start-image download: on success it records the local path on the image entity and
 * saves the entity to StartImageCache; on error it only logs the exception.
 */
package com.talnetro.hrs100.ui.enterprise;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.callback.EmptyProgressCallback;
import com.talnetro.hrs100.entity.EntityStartImage;
import com.talnetro.hrs100.storage.StartImageCache;

import java.io.File;

class StartImageDownloadCallback extends EmptyProgressCallback<File> {
    final ManagerMainActivity activity;
    final EntityStartImage entityStartImage;
    final String localPath;

    StartImageDownloadCallback(ManagerMainActivity activity, EntityStartImage entityStartImage, String localPath) {
        this.activity = activity;
        this.entityStartImage = entityStartImage;
        this.localPath = localPath;
    }

    @Override
    public void onSuccess(File result) {
        // The saved path is the one given at construction; the downloaded File argument is not
        // read.
        entityStartImage.localpath = localPath;
        StartImageCache.getInstance()
                .saveStartImage(entityStartImage);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        MLog.i("MainActivity", "onError ex =我图片下载出错了 " + ex.toString());
    }
}
