package com.talnetro.hrs100.ui.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dxl.utils.utils.FileUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.DialogUtils2;

import java.io.File;

/**
 * Picks file-type icons for image views and opens files in an external viewer. Every choice is
 * keyed on the code returned by FileUtils.fileType.
 */
public class FileIconHelper {

    /**
     * 设置小尺寸的文件类型icon
     *
     * @param imageView         需要显示icon的imageview
     * @param isShowBitmapIcons 是否显示预览图 false则用默认的icon
     */
    public static void setSmallFileIcon(String path,
                                        ImageView imageView, boolean isShowBitmapIcons) {
        // Codes outside 1 to 8 match no case, so the view keeps whatever image it already had.
        switch (FileUtils.fileType(path)) {
            case 1:
                if (isShowBitmapIcons) {
                    // Only code 1 shows a real preview, loaded from the path itself instead of a
                    // bundled icon.
                    BaseApplication.imageLoader.loadDrawable(imageView, path);
                } else {
                    imageView.setImageResource(R.drawable.icon_pic_100);
                }
                break;
            case 2:
                imageView.setImageResource(R.drawable.icon_word_100);
                break;
            case 3:
                imageView.setImageResource(R.drawable.icon_pdf_100);
                break;
            case 4:
                imageView.setImageResource(R.drawable.icon_excel_100);
                break;
            case 5:
                imageView.setImageResource(R.drawable.icon_ppt_100);
                break;
            case 6:
                imageView.setImageResource(R.drawable.icon_zip_100);
                break;
            case 7:
                imageView.setImageResource(R.drawable.icon_txt_100);
                break;
            case 8:
                imageView.setImageResource(R.drawable.icon_unkonw_100);
                break;
        }

    }

    /**
     * 设置大尺寸的文件类型icon
     *
     * @param imageView         文件icon view
     * @param isShowBitmapIcons 是否显示预览图 false则用默认的icon
     */
    public static void setLargeFileIcon(String path,
                                        ImageView imageView, boolean isShowBitmapIcons) {
        // Same code-to-icon mapping as setSmallFileIcon, but with the 160 drawables. There is no 160
        // presentation icon, so code 5 uses the 100 one.
        switch (FileUtils.fileType(path)) {
            case 1:
                if (isShowBitmapIcons) {
                    BaseApplication.imageLoader.loadDrawable(imageView, path);
                } else {
                    imageView.setImageResource(R.drawable.icon_pic_160);
                }
                break;
            case 2:
                imageView.setImageResource(R.drawable.icon_word_160);
                break;
            case 3:
                imageView.setImageResource(R.drawable.icon_pdf_160);
                break;
            case 4:
                imageView.setImageResource(R.drawable.icon_excel_160);
                break;
            case 5:
                imageView.setImageResource(R.drawable.icon_ppt_100);
                break;
            case 6:
                imageView.setImageResource(R.drawable.icon_zip_160);
                break;
            case 7:
                imageView.setImageResource(R.drawable.icon_txt_160);
                break;
            case 8:
                imageView.setImageResource(R.drawable.icon_unkonw_160);
                break;
        }
    }

    /**
     * 设置大尺寸的文件类型icon, 文件名有扩展名时按文件名判断类型
     *
     * @param imageView         文件icon view
     * @param isShowBitmapIcons 是否显示预览图 false则用默认的icon
     */
    public static void setLargeFileIconWithFallback(String path, String fileName, ImageView imageView, boolean isShowBitmapIcons) {
        // A display name with a usable extension decides the type, because the path alone may not
        // carry one.
        String name = hasExtension(fileName) ? fileName : path;
        switch (FileUtils.fileType(name)) {
            case 1:
                if (isShowBitmapIcons) {
                    // The preview is always read from path, even when the type came from fileName.
                    BaseApplication.imageLoader.loadDrawable(imageView, path);
                } else {
                    imageView.setImageResource(R.drawable.icon_pic_160);
                }
                break;
            case 2:
                imageView.setImageResource(R.drawable.icon_word_160);
                break;
            case 3:
                imageView.setImageResource(R.drawable.icon_pdf_160);
                break;
            case 4:
                imageView.setImageResource(R.drawable.icon_excel_160);
                break;
            case 5:
                imageView.setImageResource(R.drawable.icon_ppt_100);
                break;
            case 6:
                imageView.setImageResource(R.drawable.icon_zip_160);
                break;
            case 7:
                imageView.setImageResource(R.drawable.icon_txt_160);
                break;
            case 8:
                imageView.setImageResource(R.drawable.icon_unkonw_160);
                break;
        }
    }

    /**
     * True when the name has a dot that is not its last character. Only the first dot is checked:
     * "a.txt" gives true, "a." false, "a.b." true. fileName must not be null.
     */
    public static boolean hasExtension(String fileName) {
        boolean valid = false;
        if (fileName.contains(".") && fileName.indexOf(".") != fileName.length() - 1) {
            valid = true;
        }
        return valid;
    }

    public static void openFileByType(Context context, String filePath, String fileName) {
        // An empty path leaves no local file to hand to a viewer, so this returns before any
        // intent is built.
        if (TextUtils.isEmpty(filePath)) {
            DialogUtils2.showShortToast(context, "暂不支持查看");
            return;
        }

        // The MIME type comes from the name when it has an extension, but the file opened is
        // always filePath.
        String name = hasExtension(fileName) ? fileName : filePath;

        try {
            String type = FileUtils.fileTypeString(name);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // context may not be an Activity, and starting an activity from a non-Activity context
            // without this flag throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(filePath)), type);
            context.startActivity(intent);
        } catch (Exception e) {
            MLog.e("FileTypeManger", "openFileByType" + e.toString());
            DialogUtils2.showShortToast(context, "您当前的手机未安装支持查看该文件的应用");
        }
    }
}
