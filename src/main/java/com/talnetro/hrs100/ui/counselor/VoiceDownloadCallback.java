/*
 * Handles the download of a voice clip. On success it checks the expected local path rather than
 * the File it received, then plays that path through the owner's playVoiceFile with the same image
 * view and position. A missing file and a download error each end in a short toast instead; the
 * error is also logged.
 */
package com.talnetro.hrs100.ui.counselor;

import android.widget.ImageView;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.callback.EmptyProgressCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;

import java.io.File;

/**
 * 语音文件下载完成后播放
 */
class VoiceDownloadCallback extends EmptyProgressCallback<File> {
    final ConversationHelper owner;
    final String path;
    final ImageView imageView;
    final int position;

    VoiceDownloadCallback(ConversationHelper owner, String path, ImageView imageView, int position) {
        this.owner = owner;
        this.path = path;
        this.imageView = imageView;
        this.position = position;
    }

    @Override
    public void onSuccess(File file) {
        if (!FileInfoUtils.isFileExist(path)) {
            DialogUtils2.showShortToast(owner.activity, "语音已损毁");
        } else {
            owner.playVoiceFile(path, imageView, position);
        }
    }


    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        MLog.i("PersonActivity", "onError ex = " + ex);
        DialogUtils2.showShortToast(owner.activity, "暂时不能播放，请稍后重试");
    }
}
