/*
 * Shows whether the user's account is bound to the WeChat official account and, when it is not, a
 * QR code that can be saved to the system gallery. initData starts a bind-status request. Its
 * IsBindCallback switches between the bound and not-bound layouts and, when not bound, calls
 * loadQrCode, whose answer goes to QrCodeLoadCallback. decodeAndCacheImage turns a Base64 image
 * into a cached PNG file and returns its path. The save button copies the file that qrFilePath
 * names into DCIM/Camera through saveToAlbum, then notifyMediaScanner asks the media scanner to
 * pick it up.
 */
package com.talnetro.hrs100.ui.bind_third_platform;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dxl.utils.utils.MD5Utils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.network.QrCodeNetwork;
import com.talnetro.hrs100.network.WeChatBindApi;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.xutils.view.annotation.ViewInject;

/**
 * 绑定微信公众号
 */
public class BindOfficialAccountActivity extends BaseActivity{

    /**
     * These views are package-visible because IsBindCallback sets their visibility directly from
     * outside this class.
     */
    @ViewInject(R.id.imageQR)
    ImageView qrImageView;
    @ViewInject(R.id.relativeNotBind)
    RelativeLayout notBindLayout;
    @ViewInject(R.id.relativeBind)
    RelativeLayout bindLayout;
    @ViewInject(R.id.btnSaveQR)
    Button saveQrButton;

    /**
     * qrFilePath is read by the save button in onClick; a null value makes new File throw, the
     * catch there logs it, and nothing is saved.
     */
    String qrCodeText, qrFilePath;
    /**
     * Starts from the launching intent's flag and is overwritten by IsBindCallback once the status
     * request answers.
     */
    boolean isBound;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_official_account);
        subTag = "绑定微信公众号页面";
        init();
    }

    @Override
    protected void initData() {
        isBound = getIntent().getBooleanExtra("isBindOfficialAccount", false);

        checkBindStatus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnSaveQR:
                try {
                    File qrImage = new File(qrFilePath);
                    // A missing file is skipped without any message. saveToAlbum rethrows its
                    // failures as RuntimeException, so the catch below also keeps
                    // notifyMediaScanner and its success toast from running after a failed save.
                    if(qrImage.exists()) {
                        saveToAlbum(qrImage);
                        notifyMediaScanner(qrImage);
                    }
                } catch (Exception e) {
                    MLog.e("Downloader", "openFileChooser" + e.toString());
                }
                break;
        }
    }

    private void checkBindStatus() {
        // The callback keeps a reference to this activity and updates its layouts and isBound
        // itself.
        WeChatBindApi.getTimestamp().checkXBUserBindWeChat(new IsBindCallback(this, context));
    }

    final void loadQrCode() {
        // IsBindCallback calls this when the account is not bound; the response is handled by
        // QrCodeLoadCallback.
        QrCodeNetwork.getTimestamp().getQrCode(new QrCodeLoadCallback(this, context));
    }

    /**
     * 反解图片
     */
    String decodeAndCacheImage(String imageBase64) {
        // Returned as is when the input is empty or any step fails, so a caller can tell failure
        // by the empty path.
        String imgPathFull = "";
        try {
            if(!TextUtils.isEmpty(imageBase64)) {
                if(!TextUtils.isEmpty(imageBase64)) {
                    byte[] bytePic = Base64.decode(imageBase64, Base64.CRLF);
                    // The file name is the MD5 hash of the Base64 text, so the same image maps to
                    // the same file and a repeat call reuses it without writing again.
                    String filePath  = StoragePaths.cacheDir + MD5Utils.getInstance().getStringHash(imageBase64) + ".png";
                    File takePic = new File(filePath);
                    // An existing file is returned without being rewritten; the delete in the
                    // catch below removes a partly written file so that a later call does not find
                    // it and reuse it.
                    if(!takePic.exists()) {
                        OutputStream outputStream = new FileOutputStream(takePic);
                        try {
                            outputStream.write(bytePic);
                            outputStream.flush();
                        } catch (Exception e) {
                            takePic.delete();
                            // The rethrown error reaches the outer catch, which logs it and
                            // returns the empty path.
                            throw e;
                        } finally {
                            outputStream.close();
                        }
                    }
                    return filePath;
                }
            }
        } catch (Exception e) {
            MLog.e("Downloader", "decodeImage" + e.toString());
        }
        return imgPathFull;
    }

    /**
     * 保存到系统相册
     */
    private void saveToAlbum(File targetFile) {
        try {
            // decodeFile returns null for an unreadable file; compress then throws, and the catch
            // below logs it and passes it on.
            Bitmap imageShow = BitmapFactory.decodeFile(targetFile.getAbsolutePath());
            ContentValues values = new ContentValues();
            // The MediaStore row carries only a title, description and MIME type; the pixels are
            // written separately to DCIM/Camera below, under the source file's name.
            values.put(MediaStore.Images.ImageColumns.TITLE, targetFile.getName());
            values.put(MediaStore.Images.ImageColumns.DESCRIPTION, "");
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");

            ContentResolver cr = getContentResolver();
            cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            String path = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DCIM +
                    File.separator + "Camera" + File.separator + targetFile.getName();
            File file = new File(path);
            // mkdir creates only the last directory level, so this depends on DCIM already
            // existing on external storage.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdir();
            }
            BufferedOutputStream bos = new BufferedOutputStream((new FileOutputStream(file)));
            try {
                // The image is re-encoded as JPEG at quality 80, whatever format the cached file
                // had, and keeps its original file name.
                imageShow.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                // The bitmap is recycled right after compressing because nothing uses it again.
                imageShow.recycle();
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (Exception e) {
            MLog.e("Downloader", "savePic" + e.toString());
            throw new RuntimeException(e);
        }
    }

    /**
     * 通知刷新系统相册
     */
    private void notifyMediaScanner(File targetFile) {
        try {
            // On KitKat and later only the saved file is scanned; older versions broadcast
            // media-mounted for the whole external storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // This path must match the one built in saveToAlbum, or the scan targets a file
                // that does not exist.
                String path = Environment.getExternalStorageDirectory().toString() +
                        File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator + targetFile.getName();
                Uri uri = Uri.fromFile(new File(path));
                intent.setData(uri);
                context.sendBroadcast(intent);
                DialogUtils2.showShortToast(context, "保存成功");
            } else{
                Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                context.sendBroadcast(intent);
                DialogUtils2.showShortToast(context, "保存成功");
            }

            com.tencent.b.b.h.d.a(context, "YOUR_WECHAT_APP_ID").b();

        } catch (Exception e) {
            // Failures here are only logged, since the image has already been written by this
            // point.
            MLog.e("Downloader", "syncAlbum" + e.toString());
        }
    }
}
