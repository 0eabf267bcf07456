/*
 * Collects a real name, an ID card number and a photo of the user, and sends all three to
 * NetworkUserAccount for card-based authentication. Each choose-picture click makes a new target
 * path for the photo and stores it in app preferences, then shows a two-item dialog handled by
 * AuthenticationMode2ImageClickListener. Permission results with request codes 19 and 22 open the
 * gallery or the camera. Their activity results check the source file and crop it into the target
 * path with request code 21. The code 21 result then shows the cropped image, and submit uploads
 * the file at that path.
 */
package com.talnetro.hrs100.ui.person;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dxl.utils.utils.DateUtils;
import com.dxl.utils.utils.GetFileFromMobileUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.network.NetworkUserAccount;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.InputValidator;

import java.io.File;

import org.xutils.view.annotation.ViewInject;

/**
 * 手持身份证照片认证Activity
 */
public class AuthenticationMode2Activity extends BaseActivity {

    @ViewInject(R.id.etMode2Name)
    private EditText nameEditText;
    @ViewInject(R.id.etMode2CardNumber)
    private EditText cardNumberEditText;
    @ViewInject(R.id.ivPicture)
    private ImageView pictureView;

    /**
     * Target path of the cropped photo. It is set on each choose-picture click and is the file
     * submit uploads, so it can name a file that does not exist yet.
     */
    public String photoPath;
    /**
     * Created in initData. It launches the gallery, the camera and the crop screen, and checks
     * file type and size.
     */
    GetFileFromMobileUtils fileUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_authentication_mode2);
        subTag = "个人认证页面(手持身份证照片认证)";
        init();
    }

    @Override
    protected void initData() {
        fileUtils = new GetFileFromMobileUtils(this);
    }

    // 路径丢失时从已保存的记录中恢复
    public String getPhotoPath() {
        if (TextUtils.isEmpty(photoPath)) {
            photoPath = BaseApplication.appPreferences.getPhotoPath();
        }
        return photoPath;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnChoosePicture:
                // Cache directory plus the current date string, so each selection targets a new
                // file. It is saved to preferences before the dialog opens, so getPhotoPath can
                // recover it when the result arrives after the field was lost.
                photoPath = StoragePaths.cacheDir + DateUtils.getNowStringDate3() + ".jpg";
                BaseApplication.appPreferences.setPhotoPath(photoPath);
                DialogUtils2.showItemDialog(context, "选择图片", new String[]{"手机拍照", "手机图库"}, new AuthenticationMode2ImageClickListener(this));
                break;
            case R.id.btnMode2Sure:
                submit();
                break;
        }
    }

    /**
     * Checks run in order: name, then ID card, then photo, and the first failure stops submission.
     * An empty path and a missing file give the same toast.
     */
    private void submit() {
        String realName = nameEditText.getText().toString().trim();
        if (!InputValidator.validateRealName(context, false, realName, "真实")) {
            return;
        }
        String idCard = cardNumberEditText.getText().toString().trim();
        if (!InputValidator.validateIdCard(context, false, idCard)) {
            return;
        }
        if (TextUtils.isEmpty(photoPath)) {
            DialogUtils2.showShortToast(context, "请先选择照片");
            return;
        }
        // The path is set as soon as the choose button is clicked, before any picture exists. If
        // the user cancels, the path is non-empty but no file is behind it, and this check catches
        // that case.
        File photoFile = new File(photoPath);
        if (!photoFile.exists()) {
            DialogUtils2.showShortToast(context, "请先选择照片");
            return;
        }
        NetworkUserAccount.getTimestamp().authenticateByCard(photoPath, idCard, realName, new AuthenticationMode2Callback(this, this, realName, idCard));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled gallery, camera or crop leaves photoPath
        // unchanged and shows nothing.
        if (resultCode == Activity.RESULT_OK) {
            String srcPath = "";
            switch (requestCode) {
                // Gallery result. Checks run in order: target path, source path read from the
                // intent, file type, size (10M limit) and existence. Any failure shows a toast and
                // breaks without cropping.
                case 19: // 相册
                    if (TextUtils.isEmpty(getPhotoPath())) {
                        showShortToast("图片读取错误");
                        break;
                    }
                    String originFilePath = fileUtils.getLibPath(context, data);
                    if (TextUtils.isEmpty(originFilePath)) {
                        showShortToast("图片读取错误，您可以尝试拍照上传");
                        break;
                    }
                    // Turns percent escapes into plain characters, for example "%20" into a space,
                    // so the type, size and existence checks see the real file name.
                    originFilePath = Uri.decode(originFilePath);
                    if(!fileUtils.checkFileClass(originFilePath)) {
                        showShortToast("请选择支持的文件类型");
                        break;
                    }

                    if(!fileUtils.checkFileSize(originFilePath)) {
                        showShortToast("文件大小不得超出10M，请重新选择");
                        break;
                    }
                    if (new File(originFilePath).exists()) {
                        // Uses request code 21 so the cropped result comes back to the crop case
                        // below.
                        fileUtils.cropPhoto(originFilePath, photoPath, 21);
                    } else {
                        showShortToast("图片读取错误");
                    }
                    break;
                case 22: // 相机拍照
                    // Path of the captured image. Unlike the gallery branch, there is no file type
                    // check here, only size and existence.
                    srcPath = fileUtils.resultFromCamera();

                    if (TextUtils.isEmpty(getPhotoPath()) || TextUtils.isEmpty(srcPath)) {
                        showShortToast("图片读取错误");
                        break;
                    }

                    if(!fileUtils.checkFileSize(srcPath)) {
                        showShortToast("文件大小不得超出10M，请重新选择");
                        break;
                    }

                    if (new File(srcPath).exists()) {
                        fileUtils.cropPhoto(srcPath, photoPath, 21);
                    } else {
                        showShortToast("图片读取错误");
                    }
                    break;
                // Crop result: the cropped image was written to photoPath. getPhotoPath restores
                // the field first, so the direct reads of photoPath that follow see the restored
                // value.
                case 21: // 裁剪
                    if (TextUtils.isEmpty(getPhotoPath())) {
                        showShortToast("图片读取错误");
                        break;
                    }
                    if (new File(photoPath).exists()) {
                        BaseApplication.imageLoader.loadDrawable(pictureView, photoPath);
                    } else {
                        showShortToast("图片读取错误");
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String []permissions, int []grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 19: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(!fileUtils.getImageFromSdCard(19)) {
                        showLongToast("SD卡不可用,请检查SD卡状态");
                    }
                } else {
                    // Permission Denied
                    DialogUtils2.showShortToast(context, "请同意小保的存储空间权限\n以正常使用图片选择功能");
                }

            }
            break;
            case 22: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!fileUtils.getImageFromCamera(22, StoragePaths.cacheDir)) {
                        showLongToast("SD卡不可用,请检查SD卡状态");
                    }
                } else {
                    // Permission Denied
                    DialogUtils2.showShortToast(context, "请同意小保的存储空间权限\n以正常使用图片选择功能");
                }
            }
            break;
            default:
                break;
        }
    }
}
