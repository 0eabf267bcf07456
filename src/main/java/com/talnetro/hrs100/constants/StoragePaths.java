package com.talnetro.hrs100.constants;

/**
 * 存储目录, 首次启动时由 FirstOpenInitializer 设置 (以分隔符结尾).
 */
public class StoragePaths {
    /** 图片目录 */
    public static String cacheDir = "";
    /** 分享图片文件 */
    public static String imageDir = "";
    /** 缓存目录 */
    public static String logDir = "";
    /** 文件目录 */
    public static String fileDir = "";
    /** 下载目录 */
    public static String tempDir = "";
}
