/*
 * Offers ways to send files to the service team: calling the service phone, copying the service
 * email, opening QQ with the service account, or uploading a photo. A photo is taken or picked
 * through a two-item dialog and returned in onActivityResult. After it is checked, it is handed to
 * UploadFileNewActivity with the personal token type and this page's tag.
 */
package com.talnetro.hrs100.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dxl.utils.utils.FileUtils;
import com.dxl.utils.utils.GetFileFromMobileUtils;
import com.dxl.utils.utils.IntentUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.AppConstants;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.ClipboardUtils;
import com.talnetro.hrs100.dialog.DialogUtils2;

import org.xutils.view.annotation.ViewInject;

/**
 * 上传文件方式选择页面
 */

public class UploadFileTypeSelectActivity extends BaseActivity {

    @ViewInject(R.id.textPhone)
    TextView phoneText;
    @ViewInject(R.id.textEmail)
    TextView emailText;
    @ViewInject(R.id.textQQ)
    TextView qqText;

    private int employeeId;
    GetFileFromMobileUtils fileUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_file_type_select);
        subTag = "文件上传方式选择页面";
        init();
    }

    @Override
    protected void initData() {
        // Zero when the extra is missing; the value is passed on to the upload page without any
        // check here.
        employeeId = getIntent().getIntExtra("employeeId", 0);

        emailText.setText(AppConstants.kefuEmail);
        qqText.setText(AppConstants.serviceQq);
        phoneText.setText(AppConstants.servicePhone);
        // Case 22 in onActivityResult reads the camera result through this field.
        fileUtils=new GetFileFromMobileUtils(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn://返回
                finish();
                break;
            case R.id.relativePhone://打电话
                // Starting the dialer can fail, for example with ActivityNotFoundException when no
                // app handles the intent; the error is only logged and the user sees nothing.
                try {
                    Intent intentPhone = IntentUtils.getDialIntent(AppConstants.servicePhone);
                    startActivity(intentPhone);
                } catch (Exception e) {
                    MLog.i("UploadFileTypeSelectActivity", "onClick e = " + e);
                }
                break;
            case R.id.relativeEmail://复制email
                // Copies the address instead of opening a mail app; the toast confirms the copy.
                ClipboardUtils.copyText(context, AppConstants.kefuEmail);
                showShortToast("已复制");
                break;
            case R.id.relativeQQ://联系QQ
                // Any exception from building or starting the QQ intent is reported to the user as
                // QQ not being installed.
                try {
                    Intent intentQQ = IntentUtils.getQQIntent(AppConstants.serviceQq);
                    startActivity(intentQQ);
                } catch (Exception e) {
                    showShortToast("您的手机上没有安装QQ客户端");
                    MLog.i("UploadFileTypeSelectActivity", "onClick e = " + e);
                }
                break;
            case R.id.relativeUploadFile://上传文件
                showUploadOptions();
                break;
        }
    }

    /**
     * Only camera and gallery are offered here, unlike the three options on the file preview page;
     * UploadFileTypeItemClickListener handles the item the user picks.
     */
    String[] uploadOptions = {"拍摄照片", "选择照片"};

    private void showUploadOptions(){
        DialogUtils2.showItemDialog(context, "请选择上传方式", uploadOptions, new UploadFileTypeItemClickListener(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 19 (image) or 22 (camera) is handled; this activity
        // handles no permission results.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 19://选择图片
                    // Uses a new GetFileFromMobileUtils for the path lookup; the decoded path must
                    // pass both the type check and the size check before it is uploaded.
                    String imageUrl = new GetFileFromMobileUtils(this).getLibPath(context, data);
                    if (imageUrl != null && !imageUrl.equals("")) {
                        String uri = Uri.decode(imageUrl);
                        if (!FileUtils.checkFileClass(uri)) {
                            DialogUtils2.showShortToast(context, "请选择支持的文件类型");
                            break;
                        }
                        if (!FileUtils.checkFileSize(uri)) {
                            DialogUtils2.showShortToast(context, "文件大小不得超出10M，请重新选择");
                            break;
                        }
                        // Builds the intent by hand with the same keys as
                        // UploadFileNewActivity.startUploadFile, always with PERSONAL_TOKEN.
                        startActivity(new Intent(context, UploadFileNewActivity.class)
                                .putExtra("imgPath", uri)
                                .putExtra("employeeId", employeeId)
                                .putExtra("acTag", "文件上传方式选择页面")
                                .putExtra("tokenType",ConstantTokenType.PERSONAL_TOKEN )
                        );
                    } else
                        DialogUtils2.showShortToast(context, "选择文件失败，请检查SD卡状态");
                    break;
                case 22://拍照上传图片
                    String imgUrl = fileUtils.resultFromCamera();
                    // An empty camera result shows an error toast instead of opening the upload
                    // page.
                    if (TextUtils.isEmpty(imgUrl)) {
                        DialogUtils2.showShortToast(context, "图片读取错误");
                    } else
                        startActivity(new Intent(context, UploadFileNewActivity.class)
                                .putExtra("imgPath", imgUrl)
                                .putExtra("employeeId", employeeId)
                                .putExtra("acTag", "文件上传方式选择页面")
                                .putExtra("tokenType",ConstantTokenType.PERSONAL_TOKEN )
                        );
                    break;
            }
        }
    }
}
