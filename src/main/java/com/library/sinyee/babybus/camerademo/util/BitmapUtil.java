/*
 * Picture helpers for the camera library: file decoding with optional uniform scaling, plus
 * wrappers that pass calls on to the module's own BitmapUtil.
 */
package com.library.sinyee.babybus.camerademo.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 相机库的图片工具
 */
public class BitmapUtil {

	/**
	 * 读取SD卡中的图片并按比例缩放
	 *
	 * @param scale 缩放比例，1.0f为原图
	 * @return 图片，读取失败时为null
	 */
	public static Bitmap getBitmapFromSDCard(String path, float scale) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		// decodeFile returns null for a missing or unreadable file; a scale of exactly 1.0f
		// returns the decoded bitmap without making a scaled copy.
		if (bitmap == null || scale == 1.0f) {
			return bitmap;
		}
		return com.jalnoren.bbmodule.utils.BitmapUtil.postScale(bitmap, scale, scale);
	}

	/**
	 * 读取data区中的图片并按比例缩放
	 */
	public static Bitmap getBitmapFromData(String path, float scale) {
		// Same as the SD-card path because decodeFile takes any absolute path; a scale of 0.5f
		// gives half of each side.
		return getBitmapFromSDCard(path, scale);
	}

	/** 左右翻转图片 */
	public static Bitmap flipX(Bitmap bitmap) {
		return com.jalnoren.bbmodule.utils.BitmapUtil.flipX(bitmap);
	}

	/** 从assets读取图片 */
	public static Bitmap getBitmapFromAssets(Activity act, String fileName) {
		return com.jalnoren.bbmodule.utils.BitmapUtil.getBitmapFromAssets(act, fileName);
	}
}
