package com.talnetro.hrs100.dialog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dxl.utils.utils.MD5Utils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.constants.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

/**
 * 文件大小的显示, 文件名与本地文件 (下载、保存、拷贝)
 */
public class FileSizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    /**
     * A byte count in the largest unit that keeps it at 1 or more, with at most two decimals:
     * 512 gives "512B", 1536 "1.5KB", 1048576 "1MB". Negative counts show as "0B".
     */
    public static String formatFileSize(long bytes) {
        if (bytes <= 0) {
            return "0B";
        }
        int unit = 0;
        BigDecimal size = BigDecimal.valueOf(bytes);
        BigDecimal step = BigDecimal.valueOf(1024);
        while (size.compareTo(step) >= 0 && unit < UNITS.length - 1) {
            size = size.divide(step);
            unit++;
        }
        return size.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + UNITS[unit];
    }

    /**
     * The file name at the end of a url or path, without query, and with %-escapes decoded.
     */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        int end = path.length();
        for (char c : new char[]{'?', '#'}) {
            int index = path.indexOf(c);
            if (index >= 0 && index < end) {
                end = index;
            }
        }
        path = path.substring(0, end);
        String name = path.substring(path.lastIndexOf('/') + 1);
        try {
            return URLDecoder.decode(name, "UTF-8");
        } catch (Exception e) {
            return name;
        }
    }

    /**
     * The size in bytes of a file on the server (from the reply's length, read on the calling
     * thread) or on this device; 0 when it can't be told.
     */
    public static long getFileLength(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return 0;
        }
        if (!filePath.startsWith("http")) {
            return new File(filePath).length();
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(filePath).openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() / 100 != 2) {
                return 0;
            }
            return Math.max(0, connection.getContentLengthLong());
        } catch (Exception e) {
            MLog.e("FileSizeFormatter", "getFileLength " + e.toString());
            return 0;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Whether the file of this url was downloaded already: downloads are kept in
     * StoragePaths.tempDir under the MD5 of the url plus the suffix.
     */
    public static boolean isFileDownloaded(String filePath, String fileSuffix) {
        if (TextUtils.isEmpty(StoragePaths.tempDir) || TextUtils.isEmpty(filePath)) {
            return false;
        }
        String name = MD5Utils.getInstance().getStringHash(filePath) + (fileSuffix == null ? "" : fileSuffix);
        return new File(StoragePaths.tempDir, name).isFile();
    }

    /**
     * Copies a picture, from this device or from a url, into the app's picture folder
     * (StoragePaths.cacheDir). Returns where it was saved, or "" when it could not be saved.
     */
    public static String saveImage(final String imagePath) {
        if (TextUtils.isEmpty(imagePath) || TextUtils.isEmpty(StoragePaths.cacheDir)) {
            return "";
        }
        String name = getFileName(imagePath);
        String suffix = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        final File target = new File(StoragePaths.cacheDir, MD5Utils.getInstance().getStringHash(imagePath) + suffix);
        final boolean[] saved = new boolean[1];
        // Network access is not allowed on the main thread, so a url is read on a worker and
        // waited for.
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                saved[0] = copy(imagePath, target);
            }
        });
        worker.start();
        try {
            worker.join(30000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return saved[0] ? target.getAbsolutePath() : "";
    }

    private static boolean copy(String source, File target) {
        try {
            target.getParentFile().mkdirs();
            InputStream in = source.startsWith("http") ? new URL(source).openStream() : new FileInputStream(source);
            try {
                write(in, target);
            } finally {
                in.close();
            }
            return true;
        } catch (IOException e) {
            MLog.e("FileSizeFormatter", "saveImage " + e.toString());
            target.delete();
            return false;
        }
    }

    private static void write(InputStream in, File target) throws IOException {
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            out.close();
        }
    }

    /**
     * Copies the database shipped in the assets to target when target is missing or holds an
     * older database than version (its SQLite user_version), then marks the copy with version.
     */
    public static void copyToFile(Context context, File target, String assetName, int version) {
        if (target.exists() && databaseVersion(target) >= version) {
            return;
        }
        try {
            target.getParentFile().mkdirs();
            InputStream in = context.getAssets().open(assetName);
            try {
                write(in, target);
            } finally {
                in.close();
            }
            SQLiteDatabase database = SQLiteDatabase.openDatabase(target.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            database.setVersion(version);
            database.close();
        } catch (Exception e) {
            MLog.e("FileSizeFormatter", "copyToFile " + assetName + " " + e.toString());
        }
    }

    private static int databaseVersion(File file) {
        try {
            SQLiteDatabase database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            int version = database.getVersion();
            database.close();
            return version;
        } catch (Exception e) {
            return 0;
        }
    }
}
