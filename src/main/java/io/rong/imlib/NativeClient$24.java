/*
 * Adapts a file-transfer download callback for a media message onto the NativeClient download
 * callback. Errors, progress and cancellation pass straight through. Completion writes the
 * downloaded file path into the message's media content, reports success, and then re-encodes that
 * content and stores it under the message id.
 */
package io.rong.imlib;

import android.net.Uri;

import io.rong.common.RLog;
import io.rong.imlib.filetransfer.RequestCallBack;
import io.rong.imlib.model.Message;
import io.rong.message.MediaMessageContent;

class NativeClient$24 implements RequestCallBack {
    final NativeClient.IDownloadMediaMessageCallback callback;
    final Message message;

    NativeClient$24(NativeClient nativeClient, NativeClient.IDownloadMediaMessageCallback callback, Message message) {
        this.callback = callback;
        this.message = message;
    }

    public void onError(int errCode) {
        RLog.d("NativeClient", "downloadMediaMessage onError code =" + errCode);
        this.callback.onError(errCode);
    }

    public void onComplete(String path) {
        RLog.d("NativeClient", "downloadMediaMessage onComplete url =" + path);
        // Precondition: the message content must be a MediaMessageContent, or this cast throws
        // before the callback hears of the download.
        MediaMessageContent content = (MediaMessageContent)this.message.getContent();
        content.setLocalPath(Uri.parse(path));
        this.callback.onSuccess(this.message);
        // persist the new local path in the stored message
        byte[] data = content.encode();
        NativeClient.nativeObj.SetMessageContent(this.message.getMessageId(), data, "");
    }

    public void onProgress(int progress) {
        RLog.i("NativeClient", "download onProgress " + progress);
        this.callback.onProgress(progress);
    }

    public void onCanceled(Object o) {
        this.callback.onCanceled();
    }
}
