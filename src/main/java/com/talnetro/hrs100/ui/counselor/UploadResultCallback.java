/*
 * Handles the result of the upload started by FileSendAction. On success with a non-empty
 * filepath, it checks the runtime class of the stored message wrapper. For the e type it reuses
 * the wrapper as it is; for the others it builds a copy carrying the uploaded path. Either way it
 * passes the result to the pending message's a method with a map whose sendSuccess is true. On
 * failure it rejects the pending message with the code COOKING and the server's errmsg.
 */
package com.talnetro.hrs100.ui.counselor;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoUploadFile;

class UploadResultCallback extends HttpRequestCallback<DtoUploadFile> {
    final FileSendAction owner;
    final com.github.webee.xchat.b_2 message;

    UploadResultCallback(FileSendAction fileSendActivity, Context context, com.github.webee.xchat.b_2 mChatMessage) {
        super(context);
        owner = fileSendActivity;
        message = mChatMessage;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        DtoUploadFile dtoUploadFile = (DtoUploadFile) dtoResult.dataObject;
        // A missing data object or an empty filepath ends silently: the message is neither resent
        // nor rejected.
        if (dtoUploadFile != null && !TextUtils.isEmpty(dtoUploadFile.filepath)) {
            //按消息类型用上传后的地址重新发送
            if (owner.callback instanceof com.github.webee.xchat.b.e) {
                com.github.webee.xchat.b.e messageText = (com.github.webee.xchat.b.e) owner.callback;
                WritableMap token = Arguments.createMap();
                token.putBoolean("sendSuccess", true);
                message.a(messageText, token);

            } else if (owner.callback instanceof com.github.webee.xchat.b.b_2) {

                com.github.webee.xchat.b.b_2 messageFile = (com.github.webee.xchat.b.b_2) owner.callback;
                com.github.webee.xchat.b.b_2 newMessageFile = com.github.webee.xchat.b.b_2.b(messageFile.a, dtoUploadFile.filepath, messageFile.c, messageFile.d, messageFile.e);
                // The thumbnail path from the upload is set on the rebuilt wrapper after it is
                // created.
                newMessageFile.f_3 = dtoUploadFile.imgThumbnailPath;


                WritableMap token = Arguments.createMap();
                token.putBoolean("sendSuccess", true);

                message.a(newMessageFile, token);


            } else if (owner.callback instanceof com.github.webee.xchat.b.g) {

                com.github.webee.xchat.b.g messageVoice = (com.github.webee.xchat.b.g) owner.callback;

                com.github.webee.xchat.b.g newMessageVoice = com.github.webee.xchat.b.g.b(messageVoice.a, dtoUploadFile.filepath, messageVoice.c, messageVoice.d);


                WritableMap token = Arguments.createMap();
                token.putBoolean("sendSuccess", true);
                message.a(newMessageVoice, token);

            } else if (owner.callback instanceof com.github.webee.xchat.b.a_2) {

                com.github.webee.xchat.b.a_2 messageImage = (com.github.webee.xchat.b.a_2) owner.callback;
                com.github.webee.xchat.b.a_2 newMessageImage = com.github.webee.xchat.b.a_2.b(messageImage.a, dtoUploadFile.filepath, messageImage.c);

                WritableMap token = Arguments.createMap();
                token.putBoolean("sendSuccess", true);
                message.a(newMessageImage, token);
            }


        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onFailureResult(DtoResult result) {
        // The base failure handling runs before the pending message is rejected.
        super.onFailureResult(result);

        message.reject("COOKING", result.errmsg);
    }
}
