// Stand-in for the app's outside utility library com.dxl.utils (not served by any registry).
package com.dxl.utils.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Picks pictures and files from the gallery, the camera and the file manager, and crops pictures.
 * Each pick starts an activity for result on the activity given here; its onActivityResult gets
 * the request code passed in. The camera's photo is read back from this same instance.
 */
public class GetFileFromMobileUtils {

    private final Activity activity;
    private String cameraPath;

    public GetFileFromMobileUtils(Activity activity) {
        this.activity = activity;
    }

    /** Opens the gallery; false when storage isn't available or nothing can pick. */
    public boolean getImageFromSdCard(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return start(intent, requestCode);
    }

    /** Opens the file manager for any file; false when storage isn't available or nothing can pick. */
    public boolean getFileFromSdCard(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return start(intent, requestCode);
    }

    /** Opens the camera, which writes its photo to a new file in dir; false when it can't start. */
    public boolean getImageFromCamera(int requestCode, String dir) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        File photo = new File(folder, DateUtils.getNowStringDate3() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        if (!start(intent, requestCode)) {
            return false;
        }
        cameraPath = photo.getAbsolutePath();
        return true;
    }

    /** The path of the camera's last photo, or "" when it wrote none. */
    public String resultFromCamera() {
        if (cameraPath != null && new File(cameraPath).exists()) {
            return cameraPath;
        }
        return "";
    }

    /** The file path of what a gallery or file pick returned, or null. */
    public String getLibPath(Context context, Intent data) {
        return data == null ? null : ImageUtils.getRealFilePath(context, data.getData());
    }

    /** Crops src freely into dst. */
    public void cropPhoto(String src, String dst, int requestCode) {
        start(cropIntent(src, dst), requestCode);
    }

    /** Crops src into dst at the aspect of width:height, scaled to width x height pixels. */
    public void cropPhoto(String src, String dst, int requestCode, int width, int height) {
        Intent intent = cropIntent(src, dst);
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        start(intent, requestCode);
    }

    private Intent cropIntent(String src, String dst) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(new File(src)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(dst)));
        intent.putExtra("outputFormat", "JPEG");
        return intent;
    }

    public boolean checkFileClass(String path) {
        return FileUtils.checkFileClass(path);
    }

    public boolean checkFileSize(String path) {
        return FileUtils.checkFileSize(path);
    }

    public boolean checkFileSize2(String path) {
        return FileUtils.checkFileSize(path);
    }

    private boolean start(Intent intent, int requestCode) {
        if (!HardwareStateCheck.isSdCardAvailable()) {
            return false;
        }
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            MLog.e("GetFileFromMobileUtils", "start " + e);
            return false;
        }
    }
}
