/*
 * Static helpers that read file names, paths, sizes, existence and image dimensions. Each one
 * wraps its work in a try block, logs any exception through MLog and returns a default instead of
 * throwing: an empty string, 0, false or null. The name, path, size and existence helpers treat a
 * directory like a missing file.
 */
package com.talnetro.hrs100.ui.counselor;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.dxl.utils.utils.MLog;

import java.io.File;
import java.io.InputStream;
import java.net.URI;

public class FileInfoUtils {
    /**
     * Returns the name only for an existing regular file; a directory, a missing file or a null
     * argument, whose NullPointerException is caught, yields an empty string.
     */
    public static String getFileName(final File file) {
        String name = "";
        try {
            if (file.exists() && file.isFile()) {
                name = file.getName();
            }
        } catch (Exception ex) {
            MLog.e("FileSizeWidthUtils", "getName" + ex.toString());
        }
        return name;
    }

    /**
     * Same as the File overload but built from a path string; a null path throws inside the try
     * and yields an empty string.
     */
    public static String getFileName(final String pathname) {
        String name = "";
        try {
            final File file = new File(pathname);
            if (file.exists() && file.isFile()) {
                name = file.getName();
            }
        } catch (Exception ex) {
            MLog.e("FileSizeWidthUtils", "getName" + ex.toString());
        }
        return name;
    }

    /**
     * Path of an existing regular file, else an empty string.
     */
    public static String getFilePath(final File file) {
        String path = "";
        try {
            if (file.exists() && file.isFile()) {
                path = file.getPath();
            }
        } catch (Exception ex) {
            MLog.e("FileSizeWidthUtils", "getPath" + ex.toString());
        }
        return path;
    }

    /**
     * Length in bytes of an existing regular file, else 0, so an empty file and a missing one both
     * give 0.
     */
    public static long getFileSize(final String pathname) {
        long length = 0L;
        try {
            final File file = new File(pathname);
            if (file.exists() && file.isFile()) {
                length = file.length();
            }
        } catch (Exception ex) {
            MLog.e("FileSizeWidthUtils", "getSize" + ex.toString());
        }
        return length;
    }

    /**
     * Counts bytes by reading the whole stream, so cost grows with content size; this works for
     * content URIs that have no file path.
     */
    public static long getUriSize(final Context context, final Uri uri) {
        long length = 0L;
        try {
            // If the resolver cannot open the URI, the exception is caught and 0 is returned.
            final InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            if (openInputStream != null) {
                try {
                    final byte[] buffer = new byte[8192];
                    int read;
                    // If a read fails partway, finally still closes the stream and the bytes
                    // counted so far are returned, not 0.
                    while ((read = openInputStream.read(buffer)) != -1) {
                        length += read;
                    }
                } finally {
                    openInputStream.close();
                }
            }
        } catch (Exception ex) {
            MLog.e("FileSizeWidthUtils", "getSize" + ex.toString());
        }
        return length;
    }

    /**
     * Only an absolute file: URI converts; a content: URI or any other scheme makes the File
     * constructor throw, and the method returns null.
     */
    public static File uriToFile(final Uri uri) {
        File file = null;
        try {
            file = new File(new URI(uri.toString()));
        } catch (Exception ex) {
            MLog.e("FileSizeWidthUtils", "getSize" + ex.toString());
        }
        return file;
    }

    public static boolean isFileExist(final String pathname) {
        boolean b = false;
        try {
            final File file = new File(pathname);
            // True only for an existing regular file; a directory gives false.
            if (file.exists() && file.isFile()) {
                b = true;
            }
        } catch (Exception ex) {
            MLog.e("FileSizeWidthUtils", "getSize" + ex.toString());
        }
        return b;
    }

    /**
     * Unlike isFileExist, this checks only existence and a positive length, not that the path is a
     * regular file; null or empty input returns false at once.
     */
    public static boolean isFileNonEmpty(final String s) {
        boolean b = false;
        try {
            if (!TextUtils.isEmpty(s)) {
                final File file = new File(s);
                if (file.exists() && file.length() > 0L) {
                    b = true;
                }
            }
        } catch (Exception ex) {
            MLog.e("FileSizeWidthUtils", "isFileExist" + ex.toString());
        }
        return b;
    }

    public static int getImageWidth(final String s) {
        int n = 0;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds reads only the image header, so no pixel memory is allocated and
            // decodeFile returns null while filling outWidth.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(s, options);
            // When the file cannot be decoded, BitmapFactory sets outWidth to -1, so callers can
            // get -1 rather than the default 0.
            n = options.outWidth;
        } catch (Exception ex) {
            MLog.e("FileSizeWidthUtils", "getSize" + ex.toString());
        }
        return n;
    }

    /**
     * Height counterpart of getImageWidth, with the same header-only decode and the same -1 result
     * for undecodable files.
     */
    public static int getImageHeight(final String s) {
        int outHeight = 0;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(s, options);
            final int decodedHeight = options.outHeight;
            outHeight = options.outHeight;
        } catch (Exception ex) {
            MLog.e("FileSizeWidthUtils", "getSize" + ex.toString());
        }
        return outHeight;
    }
}
