/*
 * Runs after the file bytes are uploaded and registers the file as an order message. It reads the
 * trimmed description, measures the local file, and calls addOrderMessageFile with the returned
 * file, thumbnail and preview paths. SaveUploadedFileCallback then builds the message and closes
 * the screen. A null result or an empty filepath ends the chain and saves no message.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Context;
import android.text.TextUtils;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoUploadFile;
import com.talnetro.hrs100.network.OrderNetwork;
import com.talnetro.hrs100.ui.counselor.FileInfoUtils;

class UploadFileCallback extends HttpRequestCallback<DtoUploadFile> {

    final UploadFileForGeneralOrderActivity activity;
    final String type;

    UploadFileCallback(UploadFileForGeneralOrderActivity activity, Context context, String type) {
        super(context);

        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        // The description is read when the response arrives, so any edits made while the upload
        // was running are included.
        final String remark = activity.descriptionEdit.getText().toString().trim();
        String fileSize;
        // If the size lookup fails, its stack trace is printed and the size is sent as an empty
        // string, so the message is still saved.
        try {
            fileSize = String.valueOf(FileInfoUtils.getFileSize(activity.filePath));
        } catch (Exception e) {
            e.printStackTrace();
            fileSize = "";
        }
        DtoUploadFile uploadFileMe = (DtoUploadFile) result.dataObject;
        if (uploadFileMe != null && !TextUtils.isEmpty(uploadFileMe.filepath)) {

            OrderNetwork.getTimestamp().addOrderMessageFile(activity.tokenType, activity.orderId, type,
                    uploadFileMe.filepath, fileSize, remark,
                    uploadFileMe.imgThumbnailPath, uploadFileMe.imgPreviewPath,
                    new SaveUploadedFileCallback(this, context, uploadFileMe, fileSize, remark));
        }
    }
}
