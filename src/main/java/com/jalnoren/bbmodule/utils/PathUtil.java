/*
 * Classifies a path into one of the three PATH_IS_FROM_ constants: data area, SD card or assets.
 */
package com.jalnoren.bbmodule.utils;

import android.os.Environment;

import org.apache.commons.lang.StringUtils;

/**
 * Path帮助类
 * 
 *
 */
public class PathUtil {

    //介绍:从sdcard读取文件
    public static final int          PATH_IS_FROM_SDCARD = 0x11;
    //介绍:从data区读取
    public static final int          PATH_IS_FROM_DATA   = 0x12;
    //介绍:从assets目录下读取
    public static final int          PATH_IS_FROM_ASSETS = 0x13;

    public static int checkPath(String path) {
        int type;
        String dataDirPath = Environment.getDataDirectory().getAbsolutePath();
        String downloadCacheDirPath = Environment.getDownloadCacheDirectory().getAbsolutePath();
        String externalStorageDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        // StringUtils.split skips empty tokens, so a leading slash is ignored and
        // /data/data/pkg/files/a.png gives data and data as its first two segments.
        String[] strArray = StringUtils.split(path, "/");

        if (strArray.length > 1 && "data".equals(strArray[0]) && "data".equals(strArray[1]))
            // 如/data/data/packageName/files/hello.png
            type = PATH_IS_FROM_DATA;
        else {
            // Otherwise, a path that contains the data, download cache or external storage
            // directory counts as SD card. One that contains none of them, such as a bare
            // hello.png, is treated as an asset.
            if (path.contains(dataDirPath) || path.contains(downloadCacheDirPath) || path.contains(externalStorageDirPath)) {
                type = PATH_IS_FROM_SDCARD;
            } else {
                type = PATH_IS_FROM_ASSETS;
            }
        }
        return type;
    }
}
