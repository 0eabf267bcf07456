/*
 * Preview and submit screen for one picked file. startUploadFile packs the employee id, path,
 * token type and source tag into the intent, and initData reads them back. The file is shown as an
 * image or as a file-type icon. The upload button sends it through MessageNetwork with the entered
 * title and description, and UploadFileResultCallback handles the result.
 */
package com.talnetro.hrs100.ui.message;

import android.content.Context;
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
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.network.MessageNetwork;

import org.xutils.view.annotation.ViewInject;

/**
 *上传文件页面
 */

public class UploadFileNewActivity extends BaseActivity {

    @ViewInject(R.id.imagePic)
    PhotoView imageView;
    @ViewInject(R.id.editTitle)
    EditText titleEdit;
    @ViewInject(R.id.editUploadFileDescribed)
    EditText descriptionEdit;
    String acTag;
    private int employeeId;
    private String imgPath;
    ConstantTokenType tokenType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_file_new);
        subTag = "新文件上传页面";
        init();
    }

    /**
     * The keys written here must match the ones read in initData; UploadFileTypeSelectActivity
     * builds its intent by hand with these same keys.
     */
    public static void startUploadFile(Context context, int employeeId, String fileUrl, ConstantTokenType tokenType, String acTag) {
        Intent intent = new Intent(context, UploadFileNewActivity.class);
        intent.putExtra("employeeId", employeeId);
        intent.putExtra("imgPath", fileUrl);
        intent.putExtra("tokenType", tokenType);
        intent.putExtra("acTag", acTag);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        employeeId = intent.getIntExtra("employeeId", 0);
        imgPath = intent.getStringExtra("imgPath");
        acTag = intent.getStringExtra("acTag");
        tokenType=(ConstantTokenType)intent.getSerializableExtra("tokenType");
        // A missing token type defaults to PERSONAL_TOKEN.
        if (tokenType==null){
            tokenType=ConstantTokenType.PERSONAL_TOKEN;
        }
        if (TextUtils.isEmpty(imgPath)) {
            DialogUtils2.showShortToast(context, "图片选取错误,请重新选取");
            finish();
        }

        // Files that FileUtils.isPicture accepts are loaded as a zoomable image; other files get a
        // large icon from FileIconHelper, which receives the path as both its first and its second
        // argument.
        if (FileUtils.isPicture(imgPath))
            BaseApplication.imageLoader.loadDrawable(imageView, imgPath);
        else
            FileIconHelper.setLargeFileIconWithFallback(imgPath, imgPath, imageView, false);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnUploadFile://上传文件
                String title = titleEdit.getText().toString().trim();
                // A title is required after trimming; the description may be empty and is then
                // sent as an empty string.
                if (TextUtils.isEmpty(title)) {
                    showShortToast("请输入标题");
                    break;
                }
                String describe = descriptionEdit.getText().toString().trim();
                MessageNetwork.getTimestamp().uploadFiles(tokenType,imgPath, employeeId, title, describe, new UploadFileResultCallback(this, this));
                break;
        }
    }
}
