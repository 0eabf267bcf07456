/*
 * Receives the message emitted by uploadAndSend and uploads the local file whose path is kept in
 * text, using the token type from getTokenType. The stored callback is the original message
 * wrapper; UploadResultCallback reads it through this action to rebuild the message with the
 * uploaded path.
 */
package com.talnetro.hrs100.ui.counselor;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.network.OrderNetwork;

final class FileSendAction implements rx.functions.Action1 {
    final String text;
    final com.github.webee.c.a.f callback;

    FileSendAction(String text, com.github.webee.c.a.f callback) {
        this.text = text;
        this.callback = callback;
    }

    @Override
    public void call(Object chatMessage) {
        uploadFile((com.github.webee.xchat.b_2) chatMessage);
    }


    /***
     * 上传文件
     */
    public void uploadFile(final com.github.webee.xchat.b_2 mChatMessage) {
        OrderNetwork.getTimestamp().uploadImFile(CounselorChatManager.getTokenType(), text, new UploadResultCallback(this, BaseApplication.instance, mChatMessage));
    }
}
