/*
 * Loads bitmaps from file paths, assets or raw resources, and flips, scales and saves them. File
 * loads first read only the image bounds, then pick an inSampleSize through computeSampleSize and
 * computeInitialSampleSize, so the decoded bitmap is about half the size on each side. The public
 * scaleImage overloads check their arguments, choose a destination by the first two path segments,
 * and hand off to private helpers. These scale with postScale, store the result through
 * SDCardUtil, and report success when a File comes back.
 */
package com.jalnoren.bbmodule.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.lang.StringUtils;

/**
 * 图片操作类()图片缩放,旋转翻转等操作
 * 
 *
 */
public class BitmapUtil {
    

   /*====================================================== 不同的读图片方法 =====================================================*/
   
    /**
     * 从SDCARD中读取图片
     * @param imagePath 比如/sdcard/hello.jpg 
     * @return
     */
    public static Bitmap getBitmapFromSDCard(String imagePath) {
        Bitmap bitmap = null;
        if (imagePath != null && !"".equals(imagePath)) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, this first decode fills only outWidth and outHeight
                // and allocates no pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, options);
                int bwidth = options.outWidth;
                int bheight = options.outHeight;
                // Targets half the original size: the shorter half side becomes the minimum side
                // length, and the product of the half sides becomes the pixel budget.
                int sizeX = bwidth / 2;
                int sizeY = bheight / 2;
                int nsize = Math.min(sizeX, sizeY);
                // For a 4000x3000 file, sizeX is 2000, sizeY is 1500 and the budget is 3,000,000
                // pixels. The lower bound is ceil(sqrt(12,000,000/3,000,000)) = 2 and the upper
                // bound is min(4000/1500, 3000/1500) floored = 2. Rounding keeps 2, so the bitmap
                // decodes at 2000x1500.
                options.inSampleSize = computeSampleSize(options, nsize, sizeX * sizeY);
                // The flag must be cleared before the second decode, otherwise that decode again
                // returns no pixels.
                options.inJustDecodeBounds = false;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                options.inPurgeable = true;
                options.inInputShareable = true;
                bitmap = BitmapFactory.decodeFile(imagePath, options);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
    
    /**
     * 从data分区读取图片
     * @param imagePath 比如: /data/data/packageName/files/hello.jpg
     * @return
     */
    public static Bitmap getBitmapFromData(String imagePath) {
        // Uses the same two-pass, half-size decode as getBitmapFromSDCard; only the documented
        // path location differs.
        Bitmap bitmap = null;
        if (imagePath != null && !"".equals(imagePath)) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, options);
                int bwidth = options.outWidth;
                int bheight = options.outHeight;
                int sizeX = bwidth / 2;
                int sizeY = bheight / 2;
                int nsize = Math.min(sizeX, sizeY);
                options.inSampleSize = computeSampleSize(options, nsize, sizeX * sizeY);
                options.inJustDecodeBounds = false;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                options.inPurgeable = true;
                options.inInputShareable = true;
                bitmap = BitmapFactory.decodeFile(imagePath, options);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 从assets目录下读取图片
     * @param fileName 图片的名字,如hello.jpg
     * @return
     */
    public static Bitmap getBitmapFromAssets(Context context, String fileName) {
        Bitmap image = null;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel instead of four and drops alpha. Assets and raw
        // resources are decoded at full size, with no sample size set.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        try {
            InputStream is = context.getAssets().open(fileName);
            image = BitmapFactory.decodeStream(is, null, opt);
            is.close();
        } catch (IOException e) {
            // A missing asset or a read failure is printed, and the method returns null.
            e.printStackTrace();
        }
        return image;
    }

    /** 从res下面的raw读取图片 */
    public static Bitmap getBitmapFromResId(Context context, int resId) {
        Bitmap image = null;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;

        InputStream is = context.getResources().openRawResource(resId);
        image = BitmapFactory.decodeStream(is, null, opt);
        // The stream is closed only after decoding, and a close failure is printed without
        // affecting the returned bitmap.
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Rounds the initial estimate up. When it is 8 or less it goes to the next power of two (3
     * becomes 4); otherwise it goes to the next multiple of 8 (10 becomes 16).
     */
    static private int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);
        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    static private int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
        // lowerBound is the smallest whole factor that brings w*h within maxNumOfPixels; -1 means
        // no pixel limit and gives 1.
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt((w * h) / maxNumOfPixels));
        // upperBound is the largest whole factor that keeps both sides at or above minSideLength;
        // -1 means no side limit and gives 128.
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength),
                Math.floor(h / minSideLength));

        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound;
        }

        // When the bounds overlap, the pixel bound is used only if there is no side limit;
        // otherwise the side bound wins, and both limits at -1 give 1.
        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    /*========================================================== 图片翻转 ========================================================*/
    /**
     * 上下翻转图片
     * 
     * @param bitmap
     * @return
     */
    public static Bitmap flipY(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix m = new Matrix();
        // Scaling y by -1 mirrors top to bottom, and createBitmap returns a new w x h bitmap with
        // the transform applied and filtering on.
        m.postScale(1, -1); // 镜像垂直翻转
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true);
    }

    /**
     * 左右翻转图片
     * 
     * @param bitmap
     * @return
     */
    public static Bitmap flipX(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix m = new Matrix();
        m.postScale(-1, 1); // 镜像水平翻转
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true);
    }

    /*========================================================== 图片缩放 ========================================================*/

    /**
     * 缩放图片
     * 
     * @param orgBitmap
     * @param wPostScale 宽度缩放的大小
     * @param hPostScale 高度缩放的大小
     * @return
     */
    public static Bitmap postScale(Bitmap orgBitmap, float wPostScale, float hPostScale) {
        Matrix matrix = new Matrix();
        // The factors multiply the current size, so 0.5f and 2f on a 100x100 bitmap give 50x200.
        matrix.postScale(wPostScale, hPostScale);
        return Bitmap.createBitmap(orgBitmap, 0, 0, orgBitmap.getWidth(), orgBitmap.getHeight(), matrix,
                true);
    }

    /**
     * 按照指定的宽度和高度缩放图片
     * 
     * @param desImagePath 要保存到的路径,比如/sdcard/hello.jpg;/data/data/packageName/files/hello.png
     * @param width 也就是现在要处理的图片的宽度
     * @param height 现在要处理的图片而调高度
     * @return 操作是否成功(图片成功压缩并存储到指定目录)
     * @throws IOException
     */
    public static boolean scaleImage(Activity act, String sourceImagePath, String desImagePath, int width, int height)
            throws IOException {
        boolean result = false;
        // Returns false without any work when a path is null or empty or either size is not
        // positive.
        if (sourceImagePath != null && !"".equals(sourceImagePath) && desImagePath != null
                && !"".equals(desImagePath) && width > 0 && height > 0) {
            // StringUtils.split drops empty tokens, so /data/data/pkg/files/a.png splits to [data,
            // data, pkg, files, a.png]. A first or second segment equal to data routes to the data
            // helper. Any other path is written to the SD card only if SDCardUtil.checkSDCARD()
            // returns true, and otherwise false is returned.
            String[] strArray = StringUtils.split(desImagePath, "/");
            if ("data".equals(strArray[0]) || "data".equals(strArray[1]))// 如/data/data/packageName/files/hello.png
            {
                result = scaleImageToData(act, sourceImagePath, desImagePath, width, height);
            } else {
                if (SDCardUtil.checkSDCARD()) {
                    result = scaleImageToSDCard(act, sourceImagePath, desImagePath, width, height);
                }
            }
        }
        return result;
    }

    /**
     * 按照一定的比例压缩照片
     * 
     * @param scale 想要缩放的比例,如原始比例为1000*1000,那么0.5f就是压缩到500*500
     * @return
     * @throws IOException
     */
    public static boolean scaleImage(Activity act, String sourceImagePath, String desImagePath, float scale)
            throws IOException {
        boolean result = false;
        if (sourceImagePath != null && !"".equals(sourceImagePath) && desImagePath != null
                && !"".equals(desImagePath) && scale > 0) {
            // Routes the same way as the width and height overload, and the scale must be
            // positive.
            String[] strArray = StringUtils.split(desImagePath, "/");
            if ("data".equals(strArray[0]) || "data".equals(strArray[1]))// 如/data/data/packageName/files/hello.png
            {
                result = scaleImageToData(act, sourceImagePath, desImagePath, scale);
            } else {
                if (SDCardUtil.checkSDCARD()) {
                    result = scaleImageToSDCard(act, sourceImagePath, desImagePath, scale);
                }
            }
        }
        return result;
    }

    /**
     * 按照指定的宽度和高度缩放图片
     * 
     * @param desImagePath 要保存的图片文件全路径,比如/sdcard/images
     * @return 操作是否成功,默认false,如果有保存文件的操作,并且文件夹保存成功那么就返回true
     */
    private static boolean scaleImageToSDCard(Activity act, String sourceImagePath, String desImagePath, int width,
            int height) {
        boolean result = false;
        if (sourceImagePath != null && !"".equals(sourceImagePath) && desImagePath != null
                && !"".equals(desImagePath) && width > 0 && height > 0) {
            // The source is read with the half-size decode, so the factors come from the decoded
            // size. A 4000x3000 file decoded at 2000x1500 with a target of 800x600 gives 0.4f and
            // 0.4f, so the output is exactly 800x600.
            Bitmap bitmap = getBitmapFromSDCard(sourceImagePath);
            int sourceImageWidth = bitmap.getWidth();
            int sourceImageHeight = bitmap.getHeight();

            float wPostScale = width / (float) sourceImageWidth;// 计算缩放比例
            float hPostScale = height / (float) sourceImageHeight;
            Bitmap desBitmap = postScale(bitmap, wPostScale, hPostScale);

            String[] strArray = StringUtils.split(desImagePath, "/");
            // The file name is the last path segment, and the directory is everything before its
            // first occurrence; for example, /sdcard/images/a.png gives /sdcard/images/ and a.png.
            String fileName = strArray[strArray.length - 1];
            String dir = StringUtils.substringBefore(desImagePath, fileName);
            File file = SDCardUtil.savePicToSDcard(act, desBitmap, dir, fileName, false);
            // Success is reported only when SDCardUtil returns a non-null File.
            if (file != null) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 按照指定的比例缩放图片并保存到指定心路径,只保存到SDCARD中
     * 
     * @param sourceImagePath 原始文件的路径
     * @param desImagePath 压缩之后的文件路径
     * @param scale 压缩之后的比例
     * @return
     */
    private static boolean scaleImageToSDCard(Activity act, String sourceImagePath, String desImagePath, float scale) {
        boolean result = false;
        if (sourceImagePath != null && !"".equals(sourceImagePath) && desImagePath != null
                && !"".equals(desImagePath) && scale > 0) {
            // 按比例缩放要从原尺寸的图片算起(getBitmapFromSDCard读出的是一半大小)
            Bitmap bitmap = BitmapFactory.decodeFile(sourceImagePath);
            // The full-size decode makes the scale apply to the original dimensions, so 1000x1000
            // with 0.5f gives 500x500.
            Bitmap desBitmap = postScale(bitmap, scale, scale);
            String[] strArray = StringUtils.split(desImagePath, "/");
            String fileName = strArray[strArray.length - 1];
            String dir = StringUtils.substringBefore(desImagePath, fileName);
            File file = SDCardUtil.savePicToSDcard(act, desBitmap, dir, fileName, false);
            if (file != null) {
                result = true;
            }
        }
        return result;
    }

    private static boolean scaleImageToData(Activity act, String sourceImagePath, String desImagePath, int width,
            int height) throws IOException {
        boolean result = false;
        if (sourceImagePath != null && !"".equals(sourceImagePath) && desImagePath != null
                && !"".equals(desImagePath) && width > 0 && height > 0) {
            // As in the SD card variant, the factors come from the half-size decode, so the output
            // matches width x height exactly.
            Bitmap bitmap = getBitmapFromSDCard(sourceImagePath);
            int sourceImageWidth = bitmap.getWidth();
            int sourceImageHeight = bitmap.getHeight();

            float wPostScale = width / (float) sourceImageWidth;
            float hPostScale = height / (float) sourceImageHeight;
            Bitmap desBitmap = postScale(bitmap, wPostScale, hPostScale);

            String[] strArray = StringUtils.split(desImagePath, "/");
            String fileName = strArray[strArray.length - 1];
            // Only the file name reaches savePicToData; the directory part of desImagePath is not
            // passed.
            File file = SDCardUtil.savePicToData(act, fileName, desBitmap);
            if (file != null) {
                result = true;
            }
        }
        return result;
    }

    private static boolean scaleImageToData(Activity act, String sourceImagePath, String desImagePath, float scale)
            throws IOException {
        boolean result = false;
        if (sourceImagePath != null && !"".equals(sourceImagePath) && desImagePath != null
                && !"".equals(desImagePath) && scale > 0) {
            // 按比例缩放要从原尺寸的图片算起(getBitmapFromSDCard读出的是一半大小)
            Bitmap bitmap = BitmapFactory.decodeFile(sourceImagePath);
            // The scale applies to the full-size decode, as in the SD card float variant, and only
            // the last path segment is handed to savePicToData.
            Bitmap desBitmap = postScale(bitmap, scale, scale);

            String[] strArray = StringUtils.split(desImagePath, "/");
            String fileName = strArray[strArray.length - 1];
            File file = SDCardUtil.savePicToData(act, fileName, desBitmap);
            if (file != null) {
                result = true;
            }
        }
        return result;
    }
    
}
