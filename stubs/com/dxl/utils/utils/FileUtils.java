// Stand-in for the app's outside utility library com.dxl.utils (not served by any registry).
package com.dxl.utils.utils;

import java.io.File;
import java.util.Locale;

/** File kinds by name, and the upload size limit. */
public class FileUtils {

    /** Largest file that may be picked: 10 MB. */
    private static final long MAX_FILE_SIZE = 10L * 1024 * 1024;

    private static final String[][] EXTENSIONS = {
            {"jpg", "jpeg", "png", "gif", "bmp", "webp"},
            {"doc", "docx"},
            {"pdf"},
            {"xls", "xlsx"},
            {"ppt", "pptx"},
            {"zip", "rar", "7z"},
            {"txt"},
    };
    private static final String[] MIME_TYPES = {
            "image/*", "application/msword", "application/pdf", "application/vnd.ms-excel",
            "application/vnd.ms-powerpoint", "application/zip", "text/plain", "*/*"};

    /** Lowercase extension of a path or URL, its query left out; "" when there is none. */
    private static String extension(String path) {
        if (path == null) {
            return "";
        }
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return "";
        }
        return path.substring(dot + 1).toLowerCase(Locale.US);
    }

    /** 1 picture, 2 Word, 3 PDF, 4 Excel, 5 PowerPoint, 6 archive, 7 text, 8 anything else. */
    public static int fileType(String path) {
        String ext = extension(path);
        for (int i = 0; i < EXTENSIONS.length; i++) {
            for (String e : EXTENSIONS[i]) {
                if (e.equals(ext)) {
                    return i + 1;
                }
            }
        }
        return 8;
    }

    /** The MIME type for opening the file; an unknown kind gets the match-all type. */
    public static String fileTypeString(String path) {
        return MIME_TYPES[fileType(path) - 1];
    }

    public static boolean isPicture(String path) {
        return fileType(path) == 1;
    }

    /** True for the kinds the app can upload and show: pictures and documents (types 1 to 7). */
    public static boolean checkFileClass(String path) {
        return fileType(path) != 8;
    }

    /** True when the file is no larger than 10 MB. */
    public static boolean checkFileSize(String path) {
        return path != null && new File(path).length() <= MAX_FILE_SIZE;
    }
}
