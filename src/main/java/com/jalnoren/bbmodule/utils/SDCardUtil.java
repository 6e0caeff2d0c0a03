/*
 * Helpers for files on external storage and in the app's private files directory. Both
 * picture-saving paths share save, which chooses PNG or JPEG from the file name, writes at quality
 * 100, closes the stream and optionally recycles the bitmap.
 */
package com.jalnoren.bbmodule.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * SD卡(外部存储)及data区的文件操作
 */
public class SDCardUtil {

    /** SD卡根路径，以"/"结尾 */
    public static String getSDPATH() {
        // The trailing "/" lets callers append a relative name directly.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }

    /** SD卡是否可用 */
    public static boolean checkSDCARD() {
        // True only when the state is exactly MEDIA_MOUNTED; read-only media counts as
        // unavailable.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** 目录是否存在 */
    public static boolean checkDirExist(String path) {
        return new File(path).isDirectory();
    }

    /** 创建目录 */
    public static File createDir2SDCard(String path) {
        File dir = new File(path);
        // The result of mkdirs is ignored, so the File is returned even if the directory could not
        // be created.
        dir.mkdirs();
        return dir;
    }

    /** 文件是否存在 */
    public static boolean checkFileExist(String dir, String name) {
        // exists() is also true for a directory with that name.
        return new File(dir, name).exists();
    }

    /** 删除文件 */
    public static boolean deleteFile4SDCard(String dir, String name) {
        return new File(dir, name).delete();
    }

    /**
     * 保存图片到SD卡(名字以.png结尾时存为png，否则为jpg)
     *
     * @param isRecycle 保存后是否回收图片
     * @return 保存的文件，失败时为null
     */
    public static File savePicToSDcard(Activity act, Bitmap bitmap, String dir, String name, boolean isRecycle) {
        // The directory is created first so that opening the stream does not fail for a missing
        // folder.
        createDir2SDCard(dir);
        File file = new File(dir, name);
        try {
            // Opening the stream can throw FileNotFoundException, an IOException, which is caught
            // below and makes the method return null.
            save(bitmap, name, new FileOutputStream(file), isRecycle);
        } catch (IOException e) {
            System.err.println("[SDCardUtil]savePicToSDcard() fail!");
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * 把图片缩放为960X640后保存到SD卡
     */
    public static File savePic_960X640(Activity act, Bitmap bitmap, String dir, String name, boolean isRecycle) {
        // Scales to exactly 960x640, ignoring the aspect ratio; isRecycle then applies to the
        // bitmap passed on, not to the caller's original.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 960, 640, true);
        return savePicToSDcard(act, scaled, dir, name, isRecycle);
    }

    /**
     * 保存图片到data区(应用的files目录)
     *
     * @return 保存的文件
     */
    public static File savePicToData(Activity act, String name, Bitmap bitmap) throws IOException {
        // MODE_PRIVATE replaces any existing file, and the name must be a plain file name, because
        // openFileOutput rejects path separators.
        save(bitmap, name, act.openFileOutput(name, Context.MODE_PRIVATE), false);
        return act.getFileStreamPath(name);
    }

    private static void save(Bitmap bitmap, String name, OutputStream out, boolean isRecycle) throws IOException {
        try {
            // The extension test ignores case, so "a.PNG" is saved as PNG and "a.jpeg" or a name
            // without an extension as JPEG; quality 100 has no effect on PNG output.
            if (name.toLowerCase().endsWith(".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            out.flush();
        } finally {
            // The stream is closed even when compress or flush throws.
            out.close();
        }
        // Recycling happens only after a successful write, because an exception skips this step.
        if (isRecycle) {
            bitmap.recycle();
        }
    }
}
