/*
 * Turns an image Uri returned by the photo picker into a file path. A file: Uri gives its path
 * directly; any other Uri is looked up through the ContentResolver's DATA column.
 */
package com.jalnoren.bbmodule.utils;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 相册工具类
 */
public class AlbumUtil {

    /**
     * 取得相册中选中图片的文件路径
     *
     * @param imgUri 相册返回的图片Uri
     * @return 文件路径，找不到时为null
     */
    public static String getPhotoPathFromAlbum(Activity act, Uri imgUri) {
        if (imgUri == null) {
            return null;
        }
        if ("file".equals(imgUri.getScheme())) {
            return imgUri.getPath();
        }
        // The path stays null when the query returns no cursor or no rows, so the caller gets null
        // for an unknown image.
        String path = null;
        Cursor cursor = act.getContentResolver().query(imgUri, new String[] { MediaStore.Images.Media.DATA }, null,
                null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }
}
