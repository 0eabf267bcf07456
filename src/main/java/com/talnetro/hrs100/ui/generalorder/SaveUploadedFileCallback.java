/*
 * Last step of adding an uploaded file to an order. After the file record is saved, it builds a
 * local message entity from the server's recordId and fileId plus the path, size and remark
 * carried over from UploadFileCallback. It returns that entity to the calling screen as the
 * "entityGeneralOrderMessage" extra with RESULT_OK, then finishes the upload activity. Null data
 * does nothing and leaves the screen open.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dxl.utils.utils.DateUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneralOrderOtherInfo;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoUploadFile;
import com.talnetro.hrs100.entity.EntityGeneralMessageInfo;
import com.talnetro.hrs100.entity.EntityGeneralOrderMessageList;

class SaveUploadedFileCallback extends HttpRequestCallback<DtoGeneralOrderOtherInfo> {

    final UploadFileCallback listener;
    final DtoUploadFile file;
    final String size;
    final String remark;

    SaveUploadedFileCallback(UploadFileCallback listener, Context context, DtoUploadFile file,
                             String size, String remark) {
        super(context);

        this.listener = listener;
        this.file = file;
        this.size = size;
        this.remark = remark;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoGeneralOrderOtherInfo dtoGeneralOrderOtherInfo = (DtoGeneralOrderOtherInfo) result.dataObject;
        if (dtoGeneralOrderOtherInfo != null) {

            EntityGeneralMessageInfo entityGeneralMessageInfo = dtoGeneralOrderOtherInfo.item;
            EntityGeneralOrderMessageList entity = new EntityGeneralOrderMessageList();
            // updatedDate uses the device's current time, because the entity is built locally
            // rather than read back from the server's message list.
            entity.updatedDate = DateUtils.getDateToString(System.currentTimeMillis());
            entity.recordId = entityGeneralMessageInfo.recordId;
            entity.recordType = "2";
            // fileName receives listener.type, the same type string that was sent to
            // addOrderMessageFile, not the name of the local file.
            entity.fileName = listener.type;
            entity.filePath = file.filepath;
            entity.fileSize = size;
            entity.fileIsDelete = "0";
            entity.userType = "1";
            entity.fileId = entityGeneralMessageInfo.fileId;
            entity.fileRemark = remark;

            //返回本地消息体到主页面
            listener.activity.setResult(Activity.RESULT_OK,
                    new Intent().putExtra("entityGeneralOrderMessage", entity));
            listener.activity.finish();
        }
    }
}
