/*
 * Renders a view into a new bitmap of the view's size.
 */
package com.library.sinyee.babybus.camerademo.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 截屏工具
 */
public class ScreenShotUtils {

	/** 把View画成图片 */
	public static Bitmap takeScreenShot(View view) {
		// Before layout the size is 0, and createBitmap then throws.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
