/*
 * Stores int settings in the app-private preferences file named by PREFERENCES_NAME.
 */
package com.library.sinyee.babybus.camerademo.util;

import android.content.Context;

/**
 * 相机库的设置保存
 */
public class SharedPreUtil {

	public static final String PREFERENCES_NAME = "sycameralibrary";

	public static void setValue(Context context, String key, int value) {
		// commit() writes to disk before it returns.
		context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}
}
