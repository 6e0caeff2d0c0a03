/*
 * Writes camera bitmaps to files: savePic2Data encodes a PNG at a full path and lets IOException
 * reach its caller, while savePic hands the work to the module's SD-card helper.
 */
package com.library.sinyee.babybus.camerademo.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 相机库的图片保存
 */
public class SDCardUtil {

	/**
	 * 把图片存为png文件(data区)
	 *
	 * @param fullPath 文件的完整路径
	 */
	public static void savePic2Data(Context context, String fullPath, Bitmap bitmap) throws IOException {
		FileOutputStream out = new FileOutputStream(new File(fullPath));
		try {
			// PNG is lossless, so quality 100 does not change the output; the finally below closes
			// the file even if encoding throws.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
	}

	/**
	 * 把图片保存到SD卡的目录中
	 *
	 * @param isRecycle 保存后是否回收图片
	 */
	public static File savePic(Bitmap bitmap, String dir, String name, boolean isRecycle) {
		return com.jalnoren.bbmodule.utils.SDCardUtil.savePicToSDcard(null, bitmap, dir, name, isRecycle);
	}
}
