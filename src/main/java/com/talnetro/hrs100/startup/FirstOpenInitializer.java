/*
 * Prepares app-wide state on first launch once the SD card check passes. It records screen and
 * status bar sizes, resolves and creates the external storage directories, copies the share image
 * from assets when it is absent, and hands the database file to FileSizeFormatter.copyToFile.
 * Results go into static fields of AppConstants and StoragePaths and into
 * BaseApplication.appPreferences. An IOException from the storage step stops the sequence and
 * leaves the earlier results in place.
 */
package com.talnetro.hrs100.startup;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.dxl.utils.utils.GetAndroidScreenSize;
import com.dxl.utils.utils.HardwareStateCheck;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.AppConstants;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.FileSizeFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FirstOpenInitializer {

    /**
     * Returns true only when all three steps finish. With no SD card it shows a toast, changes
     * nothing and returns false, so it must run on a thread with a Looper, since Toast needs one.
     */
    public static boolean initOnFirstOpen(Context context) throws Exception {
        boolean isInitialized = false;
        boolean sdCardExist = HardwareStateCheck.isSdCardAvailable();
        if (!sdCardExist) {
            Toast.makeText(context, "您的SD卡无法被识别,请检查", Toast.LENGTH_SHORT).show();
        } else {
            initScreenSize(context);
            initStorageDirs(context);
            initDatabase(context);
            isInitialized = true;
        }
        return isInitialized;
    }

    private static void initScreenSize(Context context) {
        // Index 0 is taken as width and index 1 as height, so the array needs at least two
        // entries.
        int[] screenSize = GetAndroidScreenSize.getScreenPixels(context);
        AppConstants.screenWidth = screenSize[0];
        AppConstants.screenHeight = screenSize[1];
        BaseApplication.appPreferences.setScreenWidth(screenSize[0]);
        BaseApplication.appPreferences.setScreenHeight(screenSize[1]);
        MLog.i("DoInFirstOpenApp", "getScreenSize windowSize = " + screenSize[1]);
        int resourseId = context.getResources().
                getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, and in that case defaultOffset
        // keeps its previous value.
        if (resourseId > 0) {
            AppConstants.defaultOffset = context.getResources().getDimensionPixelSize(resourseId);
        }
        MLog.i("DoInFirstOpenApp", "getScreenSize ANDROID_STATUS_HEIGHT = " + AppConstants.defaultOffset);
    }

    private static void initStorageDirs(Context context) throws IOException {
        /**
         * 存储图片文件的目录
         */
        File pictureDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir can return null when external storage is unavailable; each path is
        // then left at whatever StoragePaths already held.
        if (pictureDir != null) {
            // The trailing separator lets file names be appended directly, as imageDir does with
            // share_image.jpg inside the pictures directory.
            StoragePaths.cacheDir = pictureDir.getAbsolutePath() + File.separator;
            StoragePaths.imageDir = StoragePaths.cacheDir + "share_image.jpg";
        }

        /**
         * 缓存目录
         */
        File fileDir = context.getExternalCacheDir();
        if (fileDir != null) {
            StoragePaths.logDir = fileDir.getAbsolutePath() + File.separator;
        }

        /**
         * 音频目录
         */
        File musicDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (musicDir != null) {
            StoragePaths.fileDir = musicDir.getAbsolutePath() + File.separator;
        }

        /**
         * 下载目录
         */
        File downLoadsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (downLoadsDir != null) {
            StoragePaths.tempDir = downLoadsDir.getAbsolutePath() + File.separator;
        }


        //目录不存在则创建
        if (pictureDir != null && !pictureDir.exists()) {
            // The results of mkdirs here and below are ignored, so a directory that cannot be
            // created only shows up later, when writing into it fails.
            pictureDir.mkdirs();
        }
        if (fileDir != null && !fileDir.exists()) {
            fileDir.mkdirs();
        }
        if (musicDir != null && !musicDir.exists()) {
            musicDir.mkdirs();
        }
        if (downLoadsDir != null && !downLoadsDir.exists()) {
            downLoadsDir.mkdirs();
        }

        //分享用的图片不存在时从assets拷贝
        File file2 = new File(StoragePaths.imageDir);
        // imageDir must be set by now, because new File throws NullPointerException for a null
        // path. Copying only when the file is missing leaves an existing share image untouched on
        // later runs.
        if (!file2.exists()) {
            String imgPath = "weixinpic.png";
            copyAssetFile(context, imgPath, StoragePaths.imageDir);
        }


    }

    /**
     * copy assets目录文件到 (缓存目录)分享专用
     */
    private static void copyAssetFile(Context context, String strAssetsFilePath, String strOutFilePath) {
        AssetManager mAssetManger = context.getAssets();
        //用以保存拷贝数据的缓冲区
        byte[] buffer = new byte[1024];
        //输入流与输出流
        InputStream in = null;
        OutputStream out = null;
        try {
            //新建文件
            File file = new File(strOutFilePath);
            file.createNewFile();
            //让out指向新创建的文件
            out = new FileOutputStream(file);
            //利用打开的AssetManager对象获取资源文件的InputStream对象
            in = mAssetManger.open(strAssetsFilePath);


            //循环从assets中读取数据并写入到刚刚创建的文件里
            int length;
            // read returns -1 at the end, and writing only length bytes keeps stale buffer bytes
            // out; a 2500-byte asset is written as 1024, 1024 and 452 bytes.
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }

        } catch (Exception e) {
            // Deleting the partial output lets the exists check in initStorageDirs retry the copy
            // on the next run; the exception is not passed to the caller.
            new File(strOutFilePath).delete();
            //直接打印出堆栈信息
            e.printStackTrace();
            Log.e("DoFirst", "createWeixinPic1" + strAssetsFilePath);
        } finally {
            //关闭输入流与输出流
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("FileUtils", "createWeixinPic2" + strAssetsFilePath);
            }

        }
    }


    /**
     * 拷贝数据库文件到应用的files目录
     *
     * @param context 上下文
     */
    private static void initDatabase(Context context) {
        File databasesDir = context.getFilesDir();
        File databaseFile = new File(databasesDir.getPath(), "database.db");
        // The asset and the target share the name database.db; any exception from copyToFile
        // propagates, because nothing here catches it.
        FileSizeFormatter.copyToFile(context, databaseFile, "database.db", 17);
    }
}
