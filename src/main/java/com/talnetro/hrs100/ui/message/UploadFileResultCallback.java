package com.talnetro.hrs100.ui.message;

import android.content.Context;
import android.text.TextUtils;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoUploadFile;
import com.talnetro.hrs100.ui.enterprise.business.EnterpriseAgencyCreateOrderResultActivity;
import com.talnetro.hrs100.ui.enterprise.business.EnterpriseOrderDetailsActivity;
import com.talnetro.hrs100.ui.person.TodoActivity;

class UploadFileResultCallback extends HttpRequestCallback<DtoUploadFile> {
    final UploadFileNewActivity activity;

    UploadFileResultCallback(UploadFileNewActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onStarted() {
        // Shown as soon as the upload request starts.
        DialogUtils2.showProgressDialogWithTitle(context, null, "正在努力上传，请稍候...",
                true, null);
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DialogUtils2.showShortToast(context, "上传成功");
        // acTag names the screen that opened the upload and selects which static refresh flags get
        // set. A tag matching none of these sets no flag.
        if (TextUtils.equals(activity.acTag, "文件预览页面")) {
            //刷新预览页
            PreviewUploadFileActivity.needRefresh = true;
            // Order screens are flagged for refresh only when the upload used the enterprise
            // token.
            if (activity.tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                EnterpriseAgencyCreateOrderResultActivity.needRefresh = true;
                //刷新  订单详情页面
                EnterpriseOrderDetailsActivity.needReload = true;
            }
        } else if (TextUtils.equals(activity.acTag, "我的资料库页面")) {
            //刷新  我的资料库列表
            MyDatabaseActivity.needRefresh = true;
        } else if (TextUtils.equals(activity.acTag, "文件上传方式选择页面")) {
            TodoActivity.needsRefresh = true;
        }
        // The activity finishes after every successful upload, whatever the tag.
        activity.finish();
    }
}
