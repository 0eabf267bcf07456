/*
 * Previews a chosen file and uploads it for an order under a title the user enters. The file path,
 * order id and token type come from the intent in initData. onClick checks the title and hands the
 * path to OrderNetwork, with an UploadFileCallback carrying this activity and the title.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dxl.utils.photoview.PhotoView;
import com.dxl.utils.utils.FileUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.network.OrderNetwork;
import com.talnetro.hrs100.ui.message.FileIconHelper;
import com.talnetro.hrs100.dialog.DialogUtils2;

import org.xutils.view.annotation.ViewInject;

/**
 * @TODO 文件留言上传页面
 */
public class UploadFileForGeneralOrderActivity extends BaseActivity {

    @ViewInject(R.id.imagePic) PhotoView imageView;
    @ViewInject(R.id.editUploadFileDescribed)   EditText descriptionEdit;
    @ViewInject(R.id.editTitle) EditText titleEdit;

    /**
     * Local path of the chosen file; it decides between an image preview and a file-type icon.
     */
    String filePath;
    String orderId;
    ConstantTokenType tokenType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_file_new);
        subTag = "文件留言上传页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        tokenType = ((ConstantTokenType) intent.getSerializableExtra("tokenType"));
        // Only the enterprise token is kept; any other value, including the employee token,
        // becomes PERSONAL_TOKEN.
        if(tokenType == null || tokenType != ConstantTokenType.ENTERPRISE_TOKEN){
            tokenType = ConstantTokenType.PERSONAL_TOKEN;
        }
        filePath = intent.getStringExtra("filePath");
        orderId = intent.getStringExtra("orderId");
        if (TextUtils.isEmpty(filePath)|| TextUtils.isEmpty(orderId)) {
            DialogUtils2.showShortToast(context,"文件选取错误,请重新选取");
            this.finish();
        }

        // Pictures are shown as the image itself. Other files get a large icon for their type,
        // with the path passed as both of the first two arguments.
        if(FileUtils.isPicture(filePath)){
            BaseApplication.imageLoader.loadDrawable(imageView, filePath);
        }else{
            FileIconHelper.setLargeFileIconWithFallback(filePath, filePath, imageView, false);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnUploadFile:
                // Surrounding spaces are trimmed, so a title made only of spaces counts as empty
                // and blocks the upload.
                String title = titleEdit.getText().toString().trim();
                if(TextUtils.isEmpty(title)) {
                    showShortToast("请输入标题");
                    return;
                }
                OrderNetwork.getTimestamp().uploadGeneralFile(tokenType,filePath,new UploadFileCallback(this, this, title));
                break;

        }
    }
}
